/*
 * Builds the widget views for card messages whose isLocal check is true. Each refresh ignores its
 * state argument and renders from localState, a default local message built once per builder. Its
 * selector supplies the title, subtitle and icon. Then the background click, the dark-mode image
 * and the next-message click on the settings button are wired. The 2x2 and 2x4 paths differ only
 * in the widget class, the view, the icon view id and the flag passed to getImageSize.
 */
package app.lanvino;

import android.content.Context;
import android.widget.RemoteViews;

import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import zalneza.card.CardMessage;
import zalneza.card.CardSelector;
import zalneza.widgetclick.WidgetClickUtil;

import app.zalneza.util.ButtonIconResolver;

import app.recommend3.LayoutIds;
import app.recommend3.ViewIds;

public class InfoWidgetProvider extends BaseWidgetBuilder {

    @Override
    public RemoteViewBuilder createViewBuilder(CardMessage state) {
        return new InfoWidgetBuilder(state);
    }

    @Override
    public boolean canHandle(CardMessage state) {
        return state.isLocal();
    }

    public static class InfoWidgetBuilder extends RemoteViewBuilder {
        /**
         * Created once for each builder instance and never reassigned here, so each refresh shows
         * the same selector content whatever message is passed in.
         */
        CardMessage localState = CardMessage.ofLocalDefault();

        protected InfoWidgetBuilder(CardMessage state) {
            super(state);
        }

        @Override
        public RemoteViews createView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.infoLayout2x2);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.infoLayout2x4);
        }

        @Override
        public void refresh2x2(CardMessage state) {
            // Reads from localState rather than state, so the argument has no effect on what this
            // method shows.
            CardSelector selector = localState.getSelector();
            view2x2.setTextViewText(ViewIds.titleView, selector.getTitle());
            view2x2.setTextViewText(ViewIds.subtitleView, selector.getSubTitle());
            // Passing true asks the selector for the icon resource used by the 2x2 layout, while
            // refresh2x4 passes false.
            view2x2.setImageViewResource(ViewIds.iconView2x2, selector.getImageSize(true));

            WidgetClickUtil.setSettingClick(AppCaryardsWidget2x2.class, view2x2, android.R.id.background);
            // The dark-mode flag is read from the shared ButtonIconResolver instance on every
            // refresh, so it reflects whatever value it holds at that moment.
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x2.class, view2x2, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            // The settingsButton view is bound to the next-message click, not to a settings click.
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x2.class, view2x2, ViewIds.settingsButton);
        }

        @Override
        public void refresh2x4(CardMessage state) {
            CardSelector selector = localState.getSelector();
            view2x4.setTextViewText(ViewIds.titleView, selector.getTitle());
            view2x4.setTextViewText(ViewIds.subtitleView, selector.getSubTitle());
            // Passing false selects the icon resource for the wider layout and sets it on the
            // 2x4-specific icon view.
            view2x4.setImageViewResource(ViewIds.iconView2x4, selector.getImageSize(false));

            WidgetClickUtil.setSettingClick(AppCaryardsWidget2x4.class, view2x4, android.R.id.background);
            WidgetClickUtil.setDarkImageResource(AppCaryardsWidget2x4.class, view2x4, ButtonIconResolver.INSTANCE.getDarkModeFlag());
            WidgetClickUtil.setNextMessageClick(AppCaryardsWidget2x4.class, view2x4, ViewIds.settingsButton);
        }
    }

}
