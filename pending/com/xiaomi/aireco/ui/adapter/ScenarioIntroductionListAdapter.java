/*
 * Binds scenario introduction items into a RecyclerView, each showing a title, optional content
 * and, when it has children, a nested list driven by a new instance of this adapter. The level
 * passed in picks styling and spacing, and each nested list is one level deeper: 1 gives 2, 2
 * gives 3, and 3 gives -1, which leaves items unstyled and unspaced. Items whose title matches one
 * fixed string can open a page on click, depending on the feature key and bubble type set on the
 * adapter.
 */
package com.xiaomi.aireco.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.xiaomi.aireco.base.recyclerview.BaseRecyclerViewAdapter;
import com.xiaomi.aireco.main.R;
import com.xiaomi.zalneza.main.databinding.ScenarioIntroductionItemLayoutBinding;
import com.xiaomi.aireco.ui.entity.ScenarioIntroductionData;
import com.xiaomi.aireco.utils.ContextUtil;
import com.xiaomi.aireco.utils.LaunchUtils;
import com.xiaomi.aireco.utils.UIHelper;

import java.util.List;

public class ScenarioIntroductionListAdapter extends BaseRecyclerViewAdapter<ScenarioIntroductionData> {
    // 子项层级
    private final int levelOfList;
    // 子项间距
    private final int itemSpacing;

    /**
     * Read only when an item is clicked, not when it is bound, so a value set after binding still
     * applies; nested adapters created in setData never receive it, so their clicks stop at the
     * key check.
     */
    private String featureKey;

    private String featureBubbleType;

    public ScenarioIntroductionListAdapter(Context context, List<ScenarioIntroductionData> dataList,
                                           int levelOfList) {
        super(context, dataList);
        this.levelOfList = levelOfList;
        // Holds a dimension resource id rather than pixels, or -1 for levels other than 1 and 2,
        // and stays fixed for the adapter's life.
        this.itemSpacing = getItemSpacing();
    }

    @Override
    protected ViewBinding getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return ScenarioIntroductionItemLayoutBinding.inflate(inflater, parent, false);
    }

    public void setFeatureKey(String featureKey) {
        this.featureKey = featureKey;
    }

    public void setFeatureBubbleType(String featureBubbleType) {
        this.featureBubbleType = featureBubbleType;
    }

    @Override
    protected void setData(ViewBinding viewBinding, ScenarioIntroductionData data) {
        ScenarioIntroductionItemLayoutBinding binding = (ScenarioIntroductionItemLayoutBinding) viewBinding;
        setViewStyle(binding, data.getSubList().isEmpty());
        binding.title.setText(data.getTitleResId());
        // Reset to visible first because a recycled view may still be hidden from an earlier item.
        binding.content.setVisibility(View.VISIBLE);
        // A content resource id of -1 means none; then a plain content value is shown with
        // LinkMovementMethod so links in it respond to taps, and with neither the view is hidden.
        if (data.getContentResId() != -1) {
            binding.content.setText(data.getContentResId());
        } else if (data.getContent() != null) {
            binding.content.setText(data.getContent());
            binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.content.setVisibility(View.GONE);
        }
        // 若子项层级有效
        if (!data.getSubList().isEmpty()) {
            binding.moreList.setVisibility(View.VISIBLE);
            // Bound views are reused, so the decoration is added only while the list has none;
            // otherwise every rebind would stack another spacing.
            if (itemSpacing != -1 && binding.moreList.getItemDecorationCount() == 0) {
                binding.moreList.addItemDecoration(new SpacingItemDecoration(itemSpacing));
            }
            // A fresh layout manager and child adapter are set on every bind, one level deeper, so
            // level 1 items get a level 2 list.
            binding.moreList.setLayoutManager(new LinearLayoutManager(context));
            binding.moreList.setAdapter(new ScenarioIntroductionListAdapter(context, data.getSubList(),
                    getLevelListType()));
        } else {
            binding.moreList.setVisibility(View.GONE);
        }
        setMenstrualContentClickListener(data, binding);
    }

    private void setMenstrualContentClickListener(ScenarioIntroductionData data,
                                                  ScenarioIntroductionItemLayoutBinding binding) {
        // Acts only when the title text equals scenario_introduction_text, the feature key is
        // "menstrual" and the bubble type is one of the two handled values; any other bubble type
        // does nothing.
        binding.rootLl.setOnClickListener(v -> {
            if (!TextUtils.equals(binding.title.getText(),
                    UIHelper.getString(R.string.scenario_introduction_text))) {
                return;
            }

            if (!TextUtils.equals(featureKey, "menstrual")) {
                return;
            }

            if (TextUtils.isEmpty(featureBubbleType)) {
                return;
            }

            switch (featureBubbleType) {
                case "bubble/mens_data_not_recorded":
                    LaunchUtils.openMiHealthMensDetailPage(context);
                    break;
                case "bubble/not_install_xiaomi_health":
                    LaunchUtils.openAppInstallPage(context, "com.mi.health");
                    break;
                default:
                    break;
            }
        });
    }

    private void setViewStyle(ScenarioIntroductionItemLayoutBinding binding, boolean isSubListEmpty) {
        // Level 1 only adds a content top margin when the item has children; levels 2 and 3 drop
        // padding and background and set the title size in pixels from a 16sp dimension, and level
        // 3 also switches to a regular typeface and adds a top margin to the nested list.
        switch (levelOfList) {
            case 1:
                if (!isSubListEmpty) {
                    ((LinearLayout.LayoutParams) binding.content.getLayoutParams()).topMargin =
                            ContextUtil.getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);
                }
                break;
            case 2:
                binding.getRoot().setPadding(0, 0, 0, 0);
                binding.getRoot().setBackground(null);
                binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ContextUtil.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
                ((LinearLayout.LayoutParams) binding.content.getLayoutParams()).topMargin =
                        ContextUtil.getContext().getResources().getDimensionPixelSize(R.dimen.dp_4);
                break;
            case 3:
                binding.getRoot().setPadding(0, 0, 0, 0);
                binding.getRoot().setBackground(null);
                binding.title.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
                binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ContextUtil.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
                ((LinearLayout.LayoutParams) binding.content.getLayoutParams()).topMargin =
                        ContextUtil.getContext().getResources().getDimensionPixelSize(R.dimen.dp_3);
                ((LinearLayout.LayoutParams) binding.moreList.getLayoutParams()).topMargin =
                        ContextUtil.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
                break;
            default:
                break;
        }
    }

    /**
     * Maps this level to the level of its nested lists; any other level, including 3, gives -1.
     */
    private int getLevelListType() {
        switch (levelOfList) {
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return -1;
        }
    }

    private int getItemSpacing() {
        switch (levelOfList) {
            case 1:
                return R.dimen.dp_16;
            case 2:
                return R.dimen.dp_4;
            default:
                return -1;
        }
    }
}
