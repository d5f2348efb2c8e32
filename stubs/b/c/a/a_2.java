// Stand-in for the shrunk custom-tabs intent: it opens the page with an ACTION_VIEW intent carrying the toolbar colour.
package b.c.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class a_2 {

    private static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    private static final String EXTRA_TITLE_VISIBILITY = "android.support.customtabs.extra.TITLE_VISIBILITY";

    final Intent intent;

    a_2(Intent intent) {
        this.intent = intent;
    }

    public void a(Context context, Uri uri) {
        intent.setData(uri);
        context.startActivity(intent);
    }

    /** Builder of the custom tab. */
    public static final class a_3 {

        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        /** Sets the toolbar colour. */
        public a_3 a(int color) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        /** Shows the page title in the toolbar. */
        public a_3 a() {
            intent.putExtra(EXTRA_TITLE_VISIBILITY, 1);
            return this;
        }

        public a_2 b() {
            return new a_2(intent);
        }
    }
}
