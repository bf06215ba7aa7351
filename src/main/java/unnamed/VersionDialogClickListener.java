/*
 * On click, stores 331 under "version_code" through SpUtils.editor, the same fixed code the
 * version check treats as current, then dismisses the dialog's alertDialog.
 */
package unnamed;

import android.view.View;

public final class VersionDialogClickListener implements View.OnClickListener {
    public final VersionDialog dialog;

    public VersionDialogClickListener(VersionDialog dialog, DialogArgs args) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SpUtils.editor.putInt("version_code", 331).apply();
        dialog.alertDialog.dismiss();
    }
}
