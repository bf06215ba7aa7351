/*
 * Inflates the version dialog's layout and finds its okBtn, which VersionDialog wires up and
 * places in the dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import com.jalnezo.widget.R;

/**
 * The view binding of res/layout/dialog_version.xml.
 */
public final class DialogVersionBinding {
    public final FrameLayout root;
    public final Button okBtn;

    private DialogVersionBinding(FrameLayout root) {
        this.root = root;
        okBtn = root.findViewById(R.id.okBtn);
    }

    public static DialogVersionBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching here, because the dialog's setView adds the root later.
        return new DialogVersionBinding((FrameLayout) inflater.inflate(R.layout.dialog_version, null, false));
    }
}
