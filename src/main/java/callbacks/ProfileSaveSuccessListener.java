package callbacks;

import app.cache.QuizCallback;
import app.cache.QuizStore;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * After NAME (and PHONE, when given) are written, updates the cached profile the same way, then
 * reports to the callback. A null phone was not written, so the cached one stays.
 */
public final class ProfileSaveSuccessListener implements OnSuccessListener<Void> {
    public final String name;
    public final String phone;
    public final QuizCallback callback;

    public ProfileSaveSuccessListener(String name, String phone, QuizCallback callback) {
        this.name = name;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void unused) {
        QuizStore.placeholderUser.name = name;
        if (phone != null) {
            QuizStore.placeholderUser.phone = phone;
        }
        callback.onComplete();
    }
}
