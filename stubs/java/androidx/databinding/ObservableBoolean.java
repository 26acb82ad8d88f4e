// Stand-in for androidx.databinding.ObservableBoolean (databinding-runtime, not served here).
package androidx.databinding;

/**
 * A boolean that tells its callbacks (field id 0) when set changes its value.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
