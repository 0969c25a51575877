/*
 * Builds the home-screen widget views for card messages whose isCta check is true. canHandle
 * selects this provider and createViewBuilder returns a builder that inflates one fixed layout for
 * each of the two widget sizes. The refresh methods set no text or images. They only wire click
 * handlers and then keep the incoming state as the builder's cardMessage.
 */
package app.lanvino;

import android.content.Context;
import android.widget.RemoteViews;

import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x2;
import com.xiaomi.zalneza.ui.widgets.AppCaryardsWidget2x4;
import com.xiaomi.zalneza.widgets.comm.BaseWidgetBuilder;

import zalneza.card.CardMessage;
import zalneza.widgetclick.WidgetClickUtil;

import app.recommend3.LayoutIds;
import app.recommend3.ViewIds;

public class ExperienceWidgetProvider extends BaseWidgetBuilder {
    @Override
    public RemoteViewBuilder createViewBuilder(CardMessage state) {
        return new ExperienceWidgetBuilder(state);
    }

    @Override
    public boolean canHandle(CardMessage state) {
        // Delegates entirely to isCta, so this provider rejects every message for which that check
        // is false.
        return state.isCta();
    }

    public static class ExperienceWidgetBuilder extends RemoteViewBuilder {
        protected ExperienceWidgetBuilder(CardMessage state) {
            super(state);
        }

        @Override
        public RemoteViews createView2x2(Context context) {
            return new RemoteViews(context.getPackageName(), LayoutIds.experienceLayout2x2);
        }

        @Override
        public RemoteViews createView2x4(Context context) {
                return new RemoteViews(context.getPackageName(), LayoutIds.experienceLayout2x4);

        }

        @Override
        public void refresh2x2(CardMessage state) {
            WidgetClickUtil.setSettingClick(AppCaryardsWidget2x2.class, view2x2, android.R.id.background);
            // The action button gets a setting click that also carries a fixed label value, on top
            // of the plain click on the background.
            WidgetClickUtil.setSettingClickWithValue(AppCaryardsWidget2x2.class, view2x2, ViewIds.actionButton, "立即体验");
            // The state is stored only after the clicks are wired, and none of the click calls
            // above take it as an argument.
            super.cardMessage = state;
        }

        @Override
        public void refresh2x4(CardMessage state) {
            WidgetClickUtil.setSettingClick(AppCaryardsWidget2x4.class, view2x4, android.R.id.background);
            // Same wiring as refresh2x2, but bound to the 2x4 widget class and view.
            WidgetClickUtil.setSettingClickWithValue(AppCaryardsWidget2x4.class, view2x4, ViewIds.actionButton, "立即体验");
            super.cardMessage = state;
        }

    }

}
