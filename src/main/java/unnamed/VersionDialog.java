/*
 * Builds an AlertDialog titled from a string resource, with the inflated version layout as its
 * view. The okBtn gets a listener holding this dialog and the args. The dialog is only created
 * here, so callers must call show() on alertDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import com.jalnezo.widget.R;

/**
 * Tells of a new version; its okBtn closes it.
 */
public final class VersionDialog {
    public final DialogVersionBinding binding;
    public final AlertDialog alertDialog;

    public VersionDialog(Activity activity, DialogArgs args) {
        binding = DialogVersionBinding.inflate(activity.getLayoutInflater());
        binding.okBtn.setOnClickListener(new VersionDialogClickListener(this, args));
        alertDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.version_dialog_title)
                .setView(binding.root)
                .create();
    }
}
