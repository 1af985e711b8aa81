// Stand-in for User Messaging Platform: ConsentForm. Nothing needs asking here, so a shown form is
// dismissed at once with no error.
package e4;

import android.app.Activity;

public class b_2 {
    /** OnConsentFormDismissedListener; the error is null when the form closed normally. */
    public interface a_2 {
        void a(e_2 formError);
    }

    public void show(Activity activity, a_2 listener) {
        listener.a(null);
    }
}
