package app.ui.base;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public class MinecraftImportFragment extends Fragment {
    /**
     * This always throws, so subclasses must override it; onStart below calls it.
     */
    public void onPostStart() {
        throw null;
    }

    public final void openInMinecraft(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The file's absolute path is joined into the URI without encoding.
        intent.setData(Uri.parse("minecraft://?=import=" + file.getAbsolutePath()));
        // Limits the intent to that one package; if it is not installed, starting the activity
        // fails.
        intent.setPackage("com.mojang.minecraftpe");
        // The game starts in its own task and may read the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        // The base class's start logic runs, and marks itself as called, before the subclass hook
        // is called.
        super.onStart();
        onPostStart();
    }

    public MinecraftImportFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
