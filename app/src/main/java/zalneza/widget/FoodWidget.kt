/*
 * Fills a remote view with a list of FoodItem records, choosing between a large and a small layout
 * and among three templates on each call. updateFoodRemoteView is the entry point. It rejects
 * empty lists and sets the strike-through state of the first name. It then sets up the action
 * groups for the template and message status. Last, it hands off to one of three private binders
 * (stored, about to expire, expired), or to none if templateStatus is not recognized. Each binder
 * sets row visibility, name widths and texts from the list size. The large layout lists at most
 * two item rows and the small one at most three; further items collapse into a "+N" count in the
 * summary text. bindClickActions and bindTitle are separate extensions that callers apply to the
 * same view. translateStorageMethod turns storage constants into row labels.
 */
package zalneza.widget

import android.graphics.Paint
import android.view.View
import com.xiaomi.zalneza.utils.SizeUtils
import com.xiaomi.zalneza.utils.TimeUtils
import com.xiaomi.zalneza.template.FoodRemoteView
import com.xiaomi.zalneza.widgets.food.FoodItem
import app.recommend3.DrawableIds
import app.recommend3.ViewIds

/**
 * Fills the item rows for the stored template ("0") with each item's name and storage label. Every
 * branch reads dataList[0], so the list must hold at least one item; updateFoodRemoteView returns
 * early on an empty list to ensure this. The branch depends on isLarge and dataList.size. Each
 * branch sets the rows it uses to VISIBLE and the rows it drops to GONE explicitly, instead of
 * assuming any earlier visibility.
 */
private fun bindStorageInfo(view:FoodRemoteView, isLarge:Boolean, dataList:List<FoodItem>){
    if(isLarge) {
        when {
            dataList.size > 1 -> {
                // Several items in the large layout cap the name at 60dp. The single-item branch
                // below hides the description and allows 100dp.
                view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(60f))
                view.setViewVisibility(ViewIds.largeFirstRow,View.VISIBLE)
                view.setViewVisibility(ViewIds.firstItemDesc,View.VISIBLE)
                view.setInt(ViewIds.firstItemName,"setMaxLines",1)
                // Exactly two items fill both large rows and hide the summary. Three or more list
                // only the first item and put a count of the rest in the summary.
                if(dataList.size==2){
                    view.setViewVisibility(ViewIds.summaryText,View.GONE)
                    view.setViewVisibility(ViewIds.largeSecondRow,View.VISIBLE)
                    view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                    view.setTextViewText(ViewIds.firstItemDesc,
                        translateStorageMethod(dataList[0].storageMethod)
                    )
                    view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                    view.setTextViewText(ViewIds.secondItemDesc,
                        translateStorageMethod(dataList[1].storageMethod)
                    )
                }else{
                    // The large layout has two rows, so with three or more items only item 0 is
                    // named.
                    view.setViewVisibility(ViewIds.summaryText,View.VISIBLE)
                    view.setViewVisibility(ViewIds.largeSecondRow,View.GONE)
                    view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                    view.setTextViewText(ViewIds.firstItemDesc,
                        translateStorageMethod(dataList[0].storageMethod)
                    )
                    // The count excludes only the first item: 3 items give "+其它2个" and 5 give
                    // "+其它4个". The second row is hidden, so its texts are not updated in this
                    // branch.
                    view.setTextViewText(ViewIds.summaryText,"+其它${dataList.size-1}个")
                }

            }
            else -> {
                // Single item: the description is hidden and the storage label moves into the
                // summary text.
                view.setViewVisibility(ViewIds.largeFirstRow, View.VISIBLE)
                view.setViewVisibility(ViewIds.largeSecondRow, View.GONE)
                view.setViewVisibility(ViewIds.summaryText, View.VISIBLE)
                view.setViewVisibility(ViewIds.firstItemDesc, View.GONE)
                view.setInt(ViewIds.firstItemName, "setMaxLines", 1)
                view.setInt(ViewIds.firstItemName, "setMaxWidth",  SizeUtils.dp2px(100f))
                view.setTextViewText(ViewIds.firstItemName, dataList[0].name)
                // The summary joins the storage label, the formatted add date, a line break and
                // the stored suffix. A null addTime is passed to formatDateSlash as 0L rather than
                // being left out.
                view.setTextViewText(
                    ViewIds.summaryText,
                    "${translateStorageMethod(dataList[0].storageMethod)}${
                        TimeUtils.formatDateSlash(
                            dataList[0].addTime ?: 0L
                        )
                    }\n存入"
                )
            }
        }
    }
    else
    {
        // The small layout has three item rows, so it names one more item than the large layout
        // before it falls back to a count.
        when {
            dataList.size > 1 -> {
                // Several rows cap the name at 120dp; the single-item branch below allows 200dp.
                view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(120f))
                view.setViewVisibility(ViewIds.smallFirstRow,View.VISIBLE)
                view.setViewVisibility(ViewIds.smallSecondRow,View.VISIBLE)
                view.setViewVisibility(ViewIds.firstItemDesc,View.VISIBLE)
                // Two or three items fill the rows exactly. Four or more (the else branch) list
                // two items and a count.
                when (dataList.size) {
                    2 -> {
                        view.setViewVisibility(ViewIds.smallThirdRow,View.GONE)
                        view.setViewVisibility(ViewIds.summaryText,View.GONE)
                        view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                        view.setTextViewText(ViewIds.firstItemDesc,
                            translateStorageMethod(dataList[0].storageMethod)
                        )
                        view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                        view.setTextViewText(ViewIds.secondItemDesc,
                            translateStorageMethod(dataList[1].storageMethod)
                        )
                    }
                    3 -> {
                        view.setViewVisibility(ViewIds.smallThirdRow,View.VISIBLE)
                        view.setViewVisibility(ViewIds.summaryText,View.GONE)
                        view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                        view.setTextViewText(ViewIds.firstItemDesc,
                            translateStorageMethod(dataList[0].storageMethod)
                        )
                        view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                        view.setTextViewText(ViewIds.secondItemDesc,
                            translateStorageMethod(dataList[1].storageMethod)
                        )
                        view.setTextViewText(ViewIds.thirdItemName,dataList[2].name)
                        view.setTextViewText(ViewIds.thirdItemDesc,
                            translateStorageMethod(dataList[2].storageMethod)
                        )
                    }
                    else -> {
                        // Four or more items: the third row is hidden and the summary count takes
                        // its place.
                        view.setViewVisibility(ViewIds.smallThirdRow,View.GONE)
                        view.setViewVisibility(ViewIds.summaryText,View.VISIBLE)
                        view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                        view.setTextViewText(ViewIds.firstItemDesc,
                            translateStorageMethod(dataList[0].storageMethod)
                        )
                        view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                        view.setTextViewText(ViewIds.secondItemDesc,
                            translateStorageMethod(dataList[1].storageMethod)
                        )
                        // The count excludes the two listed items: 4 items give "+其它2个" and 7 give
                        // "+其它5个".
                        view.setTextViewText(ViewIds.summaryText, "+其它${dataList.size - 2}个")
                    }
                }
            }
            else -> {
                // Single item in the small layout: only the first row stays, with its description
                // hidden.
                view.setViewVisibility(ViewIds.smallFirstRow, View.VISIBLE)
                view.setViewVisibility(ViewIds.smallSecondRow, View.GONE)
                view.setViewVisibility(ViewIds.smallThirdRow, View.GONE)
                view.setViewVisibility(ViewIds.summaryText, View.VISIBLE)
                view.setViewVisibility(ViewIds.firstItemDesc, View.GONE)
                view.setInt(ViewIds.firstItemName, "setMaxWidth", SizeUtils.dp2px(200f))
                view.setTextViewText(ViewIds.firstItemName, dataList[0].name)
                // Unlike the large layout, the storage label and date share one line, split by " |
                // ". A null addTime becomes 0L here as well.
                view.setTextViewText(
                    ViewIds.summaryText, "${
                        translateStorageMethod(dataList[0].storageMethod)
                    } | ${TimeUtils.formatDateSlash(dataList[0].addTime?:0L)}存入"
                )
            }
        }
    }

}
/**
 * Binds click targets through bindClickIntent, passing a numeric code and the layout size. The
 * large layout binds three action groups with codes 4006 to 4008, and the small one binds two
 * action slots with 4003 and 4004. No visibility is checked, so a group is bound even while
 * updateFoodRemoteView keeps it hidden.
 */
fun FoodRemoteView.bindClickActions() {
    if (isLarge()) {
        bindClickIntent(ViewIds.largeAddActions, 4006, isLarge())
        bindClickIntent(ViewIds.largeViewActions, 4007, isLarge())
        bindClickIntent(ViewIds.largeDeleteActions, 4008, isLarge())
    } else {
        bindClickIntent(ViewIds.smallFirstAction, 4003, isLarge())
        bindClickIntent(ViewIds.smallSecondAction, 4004, isLarge())
    }
    // Both layouts bind the content area, with code 4005, after their own action targets.
    bindClickIntent(ViewIds.contentArea, 4005, isLarge())
}
// templateStatus: "0" stored items, "1" items about to expire, "2" expired items;
// msgStatus: "" normal, "1" deletion pending, "2" deleted
fun FoodRemoteView.updateFoodRemoteView(templateStatus: String?,dataList: List<FoodItem>?,isLarge:Boolean,msgStatus:String){
    // A null or empty list returns before any view call, so the view keeps its previous content.
    // The binders below index dataList[0] without checking the size, so they depend on this guard.
    if(dataList.isNullOrEmpty())
        return
    // The paint flags are written as one whole value. Status "2" adds strike-through to
    // anti-aliasing. Any other status writes anti-aliasing alone, which removes a strike-through
    // left by an earlier update.
    if("2"==msgStatus)
        setInt(ViewIds.firstItemName,"setPaintFlags",Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
    else
        setInt(ViewIds.firstItemName,"setPaintFlags",Paint.ANTI_ALIAS_FLAG)

    // A null templateStatus, or any value other than "0", "1" or "2", matches no branch, so only
    // the paint flags change.
    when(templateStatus){
        "0" -> {
            // Stored template, large layout: only the add-actions group is shown and the other
            // three large groups are hidden.
            if(isLarge){
                setViewVisibility(ViewIds.largeAddActions,View.VISIBLE)
                setViewVisibility(ViewIds.largeViewActions,View.GONE)
                setViewVisibility(ViewIds.largeDeletedTip,View.GONE)
                setViewVisibility(ViewIds.largeDeleteActions,View.GONE)
            }
            else{
                // Stored template, small layout: the regular action bar shows "add more" first and
                // "view food" second, with the delete-confirm hint hidden.
                setViewVisibility(ViewIds.smallActionBar,View.VISIBLE)
                setViewVisibility(ViewIds.smallExpiredActionBar,View.GONE)
                setViewVisibility(ViewIds.firstActionIcon,View.VISIBLE)
                setViewVisibility(ViewIds.deleteConfirmHint,View.GONE)
                setImageViewResource(ViewIds.firstActionIcon, DrawableIds.addFood)
                setTextViewText(ViewIds.firstActionText, "继续添加")
                setTextViewText(ViewIds.secondActionText, "查看食品")
                setImageViewResource(ViewIds.secondActionIcon, DrawableIds.viewFood)
            }
            // The item rows are filled after the action setup; the two steps touch different view
            // ids.
            bindStorageInfo(this,isLarge,dataList)
        }
        "1" -> {
            if(isLarge){
                // Several expiring items in the large layout show only the view-actions group. The
                // delete flow is offered only when there is one item.
                if(dataList.size > 1)
                {
                    setViewVisibility(ViewIds.largeViewActions,View.VISIBLE)
                    setViewVisibility(ViewIds.largeAddActions,View.GONE)
                    setViewVisibility(ViewIds.largeDeletedTip,View.GONE)
                    setViewVisibility(ViewIds.largeDeleteActions,View.GONE)
                }
                else{
                    // One item: updateActionVisibility picks the large group from msgStatus.
                    updateActionVisibility(this,msgStatus)
                }
            }
            else
            {
                // Several items: the first slot becomes "view" and the second "add", the reverse
                // of the order used by template "0".
                if(dataList.size > 1){
                    setViewVisibility(ViewIds.firstActionIcon,View.VISIBLE)
                    setViewVisibility(ViewIds.deleteConfirmHint,View.GONE)
                    setTextViewText(ViewIds.firstActionText, "查看食品")
                    setImageViewResource(ViewIds.firstActionIcon, DrawableIds.viewFood)
                    setTextViewText(ViewIds.secondActionText, "添加食品")
                    setImageViewResource(ViewIds.secondActionIcon, DrawableIds.addFood)
                }
                else{
                    // One item: the first slot follows the deletion state. "" shows the delete
                    // icon and text. "1" hides the icon and shows the confirm hint. "2" shows the
                    // deleted icon and text. Any other msgStatus leaves the first slot as the
                    // previous update set it.
                    when(msgStatus) {
                        "" -> {
                            setViewVisibility(ViewIds.firstActionIcon,View.VISIBLE)
                            setTextViewText(ViewIds.firstActionText,"删除食物")
                            setImageViewResource(ViewIds.firstActionIcon, DrawableIds.deleteFood)
                            setViewVisibility(ViewIds.deleteConfirmHint,View.GONE)
                        }
                        "1" -> {
                            setViewVisibility(ViewIds.firstActionIcon,View.GONE)
                            setTextViewText(ViewIds.firstActionText,"删除食物")
                            setViewVisibility(ViewIds.deleteConfirmHint,View.VISIBLE)
                        }
                        "2" -> {
                            setViewVisibility(ViewIds.firstActionIcon,View.VISIBLE)
                            setImageViewResource(ViewIds.firstActionIcon, DrawableIds.deletedFood)
                            setTextViewText(ViewIds.firstActionText,"已经删除")
                            setViewVisibility(ViewIds.deleteConfirmHint,View.GONE)
                        }
                    }
                    // With one item, the second slot is "view food" in every msgStatus.
                    setTextViewText(ViewIds.secondActionText, "查看食品")
                    setImageViewResource(ViewIds.secondActionIcon, DrawableIds.viewFood)
                }
                // The about-to-expire template uses the regular small action bar and hides the
                // expired bar.
                setViewVisibility(ViewIds.smallActionBar,View.VISIBLE)
                setViewVisibility(ViewIds.smallExpiredActionBar,View.GONE)
            }
            // Item rows show remaining days here instead of storage info.
            bindRemainingDays(this,isLarge,dataList)
        }
        "2" -> {
            // Expired template: the large layout picks its action group exactly as template "1"
            // does.
            if(isLarge){
                if(dataList.size > 1)
                {
                    setViewVisibility(ViewIds.largeViewActions,View.VISIBLE)
                    setViewVisibility(ViewIds.largeAddActions,View.GONE)
                    setViewVisibility(ViewIds.largeDeletedTip,View.GONE)
                    setViewVisibility(ViewIds.largeDeleteActions,View.GONE)
                }
                else {
                    updateActionVisibility(this,msgStatus)
                }
            }
            else{
                // The small slot texts and icons repeat the template "1" logic.
                if(dataList.size > 1){
                    setViewVisibility(ViewIds.firstActionIcon,View.VISIBLE)
                    setViewVisibility(ViewIds.deleteConfirmHint,View.GONE)
                    setTextViewText(ViewIds.firstActionText, "查看食品")
                    setImageViewResource(ViewIds.firstActionIcon, DrawableIds.viewFood)
                    setTextViewText(ViewIds.secondActionText, "添加食品")
                    setImageViewResource(ViewIds.secondActionIcon, DrawableIds.addFood)
                }
                else{
                    // Same deletion-state handling as template "1". Any other msgStatus again
                    // leaves the first slot unchanged.
                    when(msgStatus) {
                        "" -> {
                            setViewVisibility(ViewIds.firstActionIcon,View.VISIBLE)
                            setImageViewResource(ViewIds.firstActionIcon, DrawableIds.deleteFood)
                            setTextViewText(ViewIds.firstActionText,"删除食品")
                            setViewVisibility(ViewIds.deleteConfirmHint,View.GONE)
                        }
                        "1" -> {
                            setViewVisibility(ViewIds.firstActionIcon,View.GONE)
                            setTextViewText(ViewIds.firstActionText,"删除食品")
                            setViewVisibility(ViewIds.deleteConfirmHint,View.VISIBLE)
                        }
                        "2" -> {
                            setViewVisibility(ViewIds.firstActionIcon,View.VISIBLE)
                            setImageViewResource(ViewIds.firstActionIcon, DrawableIds.deletedFood)
                            setTextViewText(ViewIds.firstActionText,"已经删除")
                            setViewVisibility(ViewIds.deleteConfirmHint,View.GONE)
                        }
                    }
                    setTextViewText(ViewIds.secondActionText, "查看食品")
                    setImageViewResource(ViewIds.secondActionIcon, DrawableIds.viewFood)
                }
                // Unlike template "1", the regular bar is hidden and the expired bar is shown.
                // This happens after the slot texts and icons above are set.
                setViewVisibility(ViewIds.smallActionBar,View.GONE)
                setViewVisibility(ViewIds.smallExpiredActionBar,View.VISIBLE)
            }
            // Item rows show days past expiry.
            bindExpiredInfo(this,isLarge,dataList)
        }
    }

}
/**
 * Sets which of the four large action groups is visible for one item's deletion state. "" shows
 * the delete group with its button. "1" keeps the delete group but swaps the button for the
 * confirm view. "2" hides every group except the deleted tip. Any other status changes nothing. It
 * is called only from templates "1" and "2" when the list holds one item.
 */
private fun updateActionVisibility(view: FoodRemoteView, status:String){
    when(status) {
        "" -> {
            view.setViewVisibility(ViewIds.largeViewActions,View.GONE)
            view.setViewVisibility(ViewIds.largeAddActions,View.GONE)
            view.setViewVisibility(ViewIds.largeDeletedTip,View.GONE)
            view.setViewVisibility(ViewIds.largeDeleteActions,View.VISIBLE)

            view.setViewVisibility(ViewIds.largeDeleteButton,View.VISIBLE)
            view.setViewVisibility(ViewIds.largeDeleteConfirm,View.GONE)
        }
        "1" -> {
            view.setViewVisibility(ViewIds.largeViewActions,View.GONE)
            view.setViewVisibility(ViewIds.largeAddActions,View.GONE)
            view.setViewVisibility(ViewIds.largeDeletedTip,View.GONE)
            view.setViewVisibility(ViewIds.largeDeleteActions,View.VISIBLE)

            view.setViewVisibility(ViewIds.largeDeleteButton,View.GONE)
            view.setViewVisibility(ViewIds.largeDeleteConfirm,View.VISIBLE)
        }
        "2" -> {
            // In state "2", the button and confirm views inside the hidden delete group keep
            // whatever visibility they had before.
            view.setViewVisibility(ViewIds.largeViewActions,View.GONE)
            view.setViewVisibility(ViewIds.largeAddActions,View.GONE)
            view.setViewVisibility(ViewIds.largeDeletedTip,View.VISIBLE)
            view.setViewVisibility(ViewIds.largeDeleteActions,View.GONE)
        }
    }
}
/**
 * Expired counterpart of bindStorageInfo. It has the same size branches, row limits and name
 * widths, but each description shows expiredDay in place of the storage label. It also needs a
 * non-empty dataList.
 */
private fun bindExpiredInfo(view: FoodRemoteView,isLarge: Boolean,dataList:List<FoodItem>){
   if(isLarge){
       when {
           dataList.size > 1 -> {
               view.setViewVisibility(ViewIds.largeFirstRow,View.VISIBLE)
               view.setViewVisibility(ViewIds.firstItemDesc,View.VISIBLE)
               view.setInt(ViewIds.firstItemName,"setMaxLines",1)
               view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(60f))
               if(dataList.size==2){
                   view.setViewVisibility(ViewIds.summaryText,View.GONE)
                   view.setViewVisibility(ViewIds.largeSecondRow,View.VISIBLE)
                   view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                   // expiredDay is put into the text unchanged: an item with expiredDay 3 reads
                   // "过期3天".
                   view.setTextViewText(ViewIds.firstItemDesc,"过期${dataList[0].expiredDay}天")
                   view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                   view.setTextViewText(ViewIds.secondItemDesc,"过期${dataList[1].expiredDay}天")
               }else{
                   view.setViewVisibility(ViewIds.summaryText,View.VISIBLE)
                   view.setViewVisibility(ViewIds.largeSecondRow,View.GONE)
                   view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                   view.setTextViewText(ViewIds.firstItemDesc,"过期${dataList[0].expiredDay}天")
                   // Same count rule as the storage rows: 4 items give "+其它3个".
                   view.setTextViewText(ViewIds.summaryText,"+其它${dataList.size-1}个")
               }

           }
           else -> {
               // Single item, large layout: the summary and description are hidden, and the name
               // field carries the whole sentence.
               view.setViewVisibility(ViewIds.largeFirstRow,View.VISIBLE)
               view.setViewVisibility(ViewIds.largeSecondRow,View.GONE)
               view.setViewVisibility(ViewIds.summaryText,View.GONE)
               view.setViewVisibility(ViewIds.firstItemDesc,View.GONE)
               // The sentence holds both the name and the day count. That is why the name field
               // allows two lines and 100dp below.
               val text = "${dataList[0].name}已经超过保存时间${dataList[0].expiredDay}天了"
               view.setInt(ViewIds.firstItemName,"setMaxLines",2)
               view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(100f))
               view.setTextViewText(ViewIds.firstItemName,text)
           }
       }
   }
   else{
    when {
       dataList.size > 1 -> {
           view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(120f))
           view.setViewVisibility(ViewIds.smallFirstRow,View.VISIBLE)
           view.setViewVisibility(ViewIds.smallSecondRow,View.VISIBLE)
           view.setViewVisibility(ViewIds.firstItemDesc,View.VISIBLE)
           when (dataList.size) {
               2 -> {
                   view.setViewVisibility(ViewIds.smallThirdRow,View.GONE)
                   view.setViewVisibility(ViewIds.summaryText,View.GONE)
                   view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                   // The small layout uses the same "过期N天" wording as the large one.
                   view.setTextViewText(ViewIds.firstItemDesc,"过期${dataList[0].expiredDay}天")
                   view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                   view.setTextViewText(ViewIds.secondItemDesc,"过期${dataList[1].expiredDay}天")
               }
               3 -> {
                   view.setViewVisibility(ViewIds.smallThirdRow,View.VISIBLE)
                   view.setViewVisibility(ViewIds.summaryText,View.GONE)
                   view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                   view.setTextViewText(ViewIds.firstItemDesc,"过期${dataList[0].expiredDay}天")
                   view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                   view.setTextViewText(ViewIds.secondItemDesc,"过期${dataList[1].expiredDay}天")
                   view.setTextViewText(ViewIds.thirdItemName,dataList[2].name)
                   view.setTextViewText(ViewIds.thirdItemDesc,"过期${dataList[2].expiredDay}天")
               }
               else -> {
                   view.setViewVisibility(ViewIds.smallThirdRow,View.GONE)
                   view.setViewVisibility(ViewIds.summaryText,View.VISIBLE)
                   view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                   view.setTextViewText(ViewIds.firstItemDesc,"过期${dataList[0].expiredDay}天")
                   view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                   view.setTextViewText(ViewIds.secondItemDesc,"过期${dataList[1].expiredDay}天")
                   // The count excludes the two listed items: 5 items give "+其它3个".
                   view.setTextViewText(ViewIds.summaryText,"+其它${dataList.size-2}个")
               }
           }
       }
       else -> {
           // Single item, small layout: the summary stays visible, unlike the large layout.
           view.setViewVisibility(ViewIds.smallFirstRow,View.VISIBLE)
           view.setViewVisibility(ViewIds.smallSecondRow,View.GONE)
           view.setViewVisibility(ViewIds.smallThirdRow,View.GONE)
           view.setViewVisibility(ViewIds.summaryText,View.VISIBLE)
           view.setViewVisibility(ViewIds.firstItemDesc,View.GONE)
           // Same two-part sentence as the large layout; maxLines is not set in this branch.
           val text = "${dataList[0].name}已经超过保存时间${dataList[0].expiredDay}天了"
           view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(200f))
           view.setTextViewText(ViewIds.firstItemName,text)
           // The summary is a fixed caution line, not item data.
           view.setTextViewText(ViewIds.summaryText,"过期食品请谨慎食用哦")
       }
   }

   }
}
/**
 * About-to-expire counterpart of bindStorageInfo. remainingDay is compared with 0L, so a zero
 * count shows a due-today text instead of a number. Other counts read "N天后" in the large layout
 * and "剩余N天" in the small one. It needs a non-empty dataList.
 */
private fun bindRemainingDays(view: FoodRemoteView, isLarge: Boolean,dataList: List<FoodItem>){
   if(isLarge){
       when {
           dataList.size > 1 -> {
               view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(60f))
               view.setViewVisibility(ViewIds.largeFirstRow,View.VISIBLE)
               view.setViewVisibility(ViewIds.firstItemDesc,View.VISIBLE)
               view.setInt(ViewIds.firstItemName,"setMaxLines",1)
               if(dataList.size==2){
                   view.setViewVisibility(ViewIds.summaryText,View.GONE)
                   view.setViewVisibility(ViewIds.largeSecondRow,View.VISIBLE)
                   view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                   // remainingDay 0 gives "今日到期" and 2 gives "2天后"; the second item follows the
                   // same rule.
                   view.setTextViewText(ViewIds.firstItemDesc,if(dataList[0].remainingDay==0L) "今日到期" else "${dataList[0].remainingDay}天后")
                   view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                   view.setTextViewText(ViewIds.secondItemDesc,if(dataList[1].remainingDay==0L) "今日到期" else "${dataList[1].remainingDay}天后")
               }else{
                   view.setViewVisibility(ViewIds.summaryText,View.VISIBLE)
                   view.setViewVisibility(ViewIds.largeSecondRow,View.GONE)
                   view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                   view.setTextViewText(ViewIds.firstItemDesc,if(dataList[0].remainingDay==0L) "今日到期" else "${dataList[0].remainingDay}天后")
                   // The count excludes the first item, as in the other binders.
                   view.setTextViewText(ViewIds.summaryText,"+其它${dataList.size-1}个")
               }

           }
           else -> {
               // Single item, large layout: the name field is widened to 100dp because a full
               // sentence replaces the name.
               view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(100f))
               view.setViewVisibility(ViewIds.largeFirstRow,View.VISIBLE)
               view.setViewVisibility(ViewIds.largeSecondRow,View.GONE)
               view.setViewVisibility(ViewIds.summaryText,View.GONE)
               view.setViewVisibility(ViewIds.firstItemDesc,View.GONE)
               // The zero check picks between two sentence forms. remainingDay 0 gives the
               // due-today sentence; 4 gives "…只能放4天了".
               val text = if(dataList[0].remainingDay==0L) "${dataList[0].name}今日要到期了" else "${dataList[0].name}只能放${dataList[0].remainingDay}天了"
               view.setInt(ViewIds.firstItemName,"setMaxLines",2)
               view.setTextViewText(ViewIds.firstItemName,text)
           }
       }
   }
   else{
      when {
        dataList.size>1 ->{
            view.setViewVisibility(ViewIds.smallFirstRow,View.VISIBLE)
            view.setViewVisibility(ViewIds.smallSecondRow,View.VISIBLE)
            view.setViewVisibility(ViewIds.firstItemDesc,View.VISIBLE)
            view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(120f))
            when(dataList.size){
                2->{
                    view.setViewVisibility(ViewIds.smallThirdRow,View.GONE)
                    view.setViewVisibility(ViewIds.summaryText,View.GONE)
                    view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                    // The small layout words it as "剩余N天": 5 gives "剩余5天", and 0 still gives
                    // "今日到期".
                    view.setTextViewText(ViewIds.firstItemDesc,
                        if(dataList[0].remainingDay==0L) "今日到期" else "剩余${dataList[0].remainingDay}天")
                    view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                    view.setTextViewText(ViewIds.secondItemDesc,
                        if(dataList[1].remainingDay==0L) "今日到期" else "剩余${dataList[1].remainingDay}天")
                }
                3->{
                    view.setViewVisibility(ViewIds.smallThirdRow,View.VISIBLE)
                    view.setViewVisibility(ViewIds.summaryText,View.GONE)
                    view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                    view.setTextViewText(ViewIds.firstItemDesc,
                        if(dataList[0].remainingDay==0L) "今日到期" else "剩余${dataList[0].remainingDay}天")
                    view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                    view.setTextViewText(ViewIds.secondItemDesc,
                        if(dataList[1].remainingDay==0L) "今日到期" else "剩余${dataList[1].remainingDay}天")
                    view.setTextViewText(ViewIds.thirdItemName,dataList[2].name)
                    view.setTextViewText(ViewIds.thirdItemDesc,
                        if(dataList[2].remainingDay==0L) "今日到期" else "剩余${dataList[2].remainingDay}天")
                }
                else->{
                    view.setViewVisibility(ViewIds.smallThirdRow,View.GONE)
                    view.setViewVisibility(ViewIds.summaryText,View.VISIBLE)
                    view.setTextViewText(ViewIds.firstItemName,dataList[0].name)
                    view.setTextViewText(ViewIds.firstItemDesc,
                        if(dataList[0].remainingDay==0L) "今日到期" else "剩余${dataList[0].remainingDay}天")
                    view.setTextViewText(ViewIds.secondItemName,dataList[1].name)
                    view.setTextViewText(ViewIds.secondItemDesc,
                        if(dataList[1].remainingDay==0L) "今日到期" else "剩余${dataList[1].remainingDay}天")
                    // Four or more items: two are named and the rest are counted, so 6 items give
                    // "+其它4个".
                    view.setTextViewText(ViewIds.summaryText,"+其它${dataList.size-2}个")
                }
            }
        }
        else->{
            // Single item, small layout: the summary stays visible beneath the sentence.
            view.setViewVisibility(ViewIds.smallFirstRow,View.VISIBLE)
            view.setViewVisibility(ViewIds.smallSecondRow,View.GONE)
            view.setViewVisibility(ViewIds.smallThirdRow,View.GONE)
            view.setViewVisibility(ViewIds.summaryText,View.VISIBLE)
            view.setViewVisibility(ViewIds.firstItemDesc,View.GONE)
            val text = if(dataList[0].remainingDay==0L) "${dataList[0].name}今日要到期了" else "${dataList[0].name}只能放${dataList[0].remainingDay}天了"
            view.setInt(ViewIds.firstItemName,"setMaxWidth",SizeUtils.dp2px(200f))
            view.setTextViewText(ViewIds.firstItemName,text)
            // The summary matches the stored template's single-item line: storage label, " | ",
            // then the add date, with a null addTime as 0L.
            view.setTextViewText(ViewIds.summaryText,"${translateStorageMethod(dataList[0].storageMethod)} | ${TimeUtils.formatDateSlash(dataList[0].addTime?:0L)}存入")
        }

    }
   }
}
/**
 * Maps three exact, case-sensitive constants to labels. null, unknown values and other spellings
 * fall back to the same label as "NORMAL_TEMPERATURE", so the result is never null.
 */
fun translateStorageMethod(method:String?):String{
    return when(method){
        "REFRIGERATE" -> "冷藏"
        "NORMAL_TEMPERATURE" -> "常温"
        "FREEZE" -> "冷冻"
        else -> "常温"
    }
}
/**
 * The title is passed through unchanged, including null; this helper does no check.
 */
fun FoodRemoteView.bindTitle(title:String?) {
    setTextViewText(ViewIds.title,title)
}
