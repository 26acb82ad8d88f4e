/*
 * Declares the dialog contract of show, dismiss and cancel, plus callback interfaces for cancel,
 * dismiss, show, button clicks and submitted text.
 */
package com.dorritec.vividdialog;

public interface DialogInterface {

    /**
     * Button identifiers, both negative, which fit the int which argument of onClick.
     */
    int BUTTON_POSITIVE = -1;
    int BUTTON_NEGATIVE = -2;

    void show();

    void dismiss();

    void cancel();

    interface OnCancelListener {
        void onCancel(DialogInterface dialog);
    }

    interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    interface OnShowListener {
        void onShow(DialogInterface dialog);
    }

    interface OnClickListener {

        void onClick(DialogInterface dialog, int which);
    }

    interface OnSubmitListener {

        void onSubmit(DialogInterface dialog, String input);
    }
}
