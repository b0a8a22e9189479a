package lego.toyys.ukkmap2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import lego.toyys.ukkmap2.Host;
import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.models.ModsData;
import lego.toyys.ukkmap2.ui.fragments.detail.DetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test launches a fresh main screen over the catalogue the app has read.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {

    /**
     * Package the download button looks for; installing it switches the button from the store page
     * to the copy path.
     */
    private static final String GAME = "com.mojang.minecraftpe";

    private MainActivity main;

    @Before
    public void catalogueIsRead() throws Exception {
        // Every test needs the catalogue, and it is filled asynchronously.
        Host.until(() -> !ModsApp.rimas.isEmpty());
    }

    private DetailFragment open(ModsData.Rima mod) throws Exception {
        main = MainScreenTest.launch();
        // DETAIL goes on the back stack over the mods list; idling the looper runs the commit.
        main.openScreen(MainActivity.Screen.DETAIL, mod).commit();
        shadowOf(main.getMainLooper()).idle();
        // The detail is the last fragment added to mainCont, so findFragmentById returns it.
        return (DetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainCont);
    }

    private void installGame() {
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        // Only the package has to be known to the package manager; none of its code runs.
        shadowOf(main.getPackageManager()).installPackage(game);
    }

    private void waitOutTheDownloadTimer() {
        // Advances the looper clock by the button's configured duration, so the timer fires
        // without real waiting.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(main.getResources().getInteger(R.integer.mod_download_duration)));
    }

    private static TextView download(DetailFragment detail) {
        return detail.requireView().findViewById(R.id.download);
    }

    @Test
    public void detailShowsTheModAndItsHeartAddsThenRemovesTheFavourite() throws Exception {
        DetailFragment detail = open(ModsApp.rimas.get(0));
        ModsData.Rima castle = detail.currentMod;
        assertEquals("Castle Builder", ((TextView) detail.requireView().findViewById(R.id.title)).getText().toString());
        assertEquals(castle.getRimad4(), ((TextView) detail.requireView().findViewById(R.id.description)).getText().toString());
        ImageView cover = detail.requireView().findViewById(R.id.image);
        assertTrue(cover.getClipToOutline());
        assertTrue(cover.getDrawable() != null);
        // Waits for the first favourites load so later changes are measured against a loaded list.
        Host.until(() -> main.favouritesFragment.favouritesViewModel.favourites.getValue() != null);

        ImageView heart = detail.requireView().findViewById(R.id.fav);
        heart.performClick();
        // The heart changes only after the store write finishes, so it is polled.
        Host.until(() -> detail.isFavourite);
        // ic_heart2 marks a favourite and ic_heart a non-favourite.
        assertEquals(R.drawable.ic_heart2, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals(castle, MainScreenTest.stored().get(0).item);
        // The favourites list updates too, while it stays hidden under the detail.
        Host.until(() -> main.favouritesFragment.getAdapter().items.size() == 1);

        heart.performClick();
        Host.until(() -> !detail.isFavourite);
        assertEquals(R.drawable.ic_heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(MainScreenTest.stored().isEmpty());
        Host.until(() -> main.favouritesFragment.getAdapter().items.isEmpty());
    }

    @Test
    public void backReturnsToTheListWithTheHeartSetOnTheDetail() throws Exception {
        DetailFragment detail = open(ModsApp.rimas.get(1));
        // Opening the detail hides the list it came from.
        assertTrue(main.modsFragment.isHidden());
        detail.requireView().findViewById(R.id.fav).performClick();
        Host.until(() -> MainScreenTest.storedCount(1));
        detail.requireView().findViewById(R.id.back).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertFalse(detail.isAdded());
        assertFalse(main.modsFragment.isHidden());
        // Row 1's heart is reloaded by the back-stack listener once the detail closes.
        Host.until(() -> MainScreenTest.heart(MainScreenTest.list(main.modsFragment).getChildAt(1)) == R.drawable.ic_heart2);
    }

    @Test
    public void downloadWithoutTheGameOpensItsStorePage() throws Exception {
        DetailFragment detail = open(ModsApp.rimas.get(0));
        download(detail).performClick();
        // Without the game package, the click opens a store page instead of asking for storage.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + GAME, store.getDataString());
    }

    @Test
    public void downloadAsksForStorageAndADenialToasts() throws Exception {
        DetailFragment detail = open(ModsApp.rimas.get(0));
        installGame();
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download(detail).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Only the low 16 bits are compared, since the activity may add its own bits to a
        // fragment's request code.
        assertEquals(2176, request.requestCode & 0xffff);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The result is delivered by hand; the shadow does not answer the request itself.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
        // A denial leaves the button in its starting state.
        assertEquals("Download", download(detail).getText().toString());
    }

    @Test
    public void grantedDownloadCopiesTheModThenOpensItInTheGame() throws Exception {
        ModsData.Rima castle = ModsApp.rimas.get(0);
        // Deleted first so a file left by an earlier run cannot pass the length check below.
        File copy = new File(System.getenv("EXTERNAL_STORAGE") + "/Android/data/lego.toyys.ukkmap2/files/", castle.getRimaf2());
        copy.delete();
        DetailFragment detail = open(castle);
        installGame();
        download(detail).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Granted before the result arrives so a later permission check in the fragment also
        // passes.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        assertEquals("Downloading…", download(detail).getText().toString());
        assertFalse(download(detail).isEnabled());
        // The copy finishes apart from the button timer, so its file size is polled.
        Host.until(() -> copy.length() > 0);
        // The button waits for the copy as well as the timer.
        Host.until(() -> {
            waitOutTheDownloadTimer();
            return download(detail).isEnabled();
        });
        assertEquals("Install", download(detail).getText().toString());
        // No toast means the copy reported no error.
        assertNull(ShadowToast.getTextOfLatestToast());

        download(detail).performClick();
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals(GAME, game.getPackage());
        assertEquals("minecraft://?=import=" + copy.getAbsolutePath(), game.getDataString());
    }

    @Test
    public void aFailedCopyToasts() throws Exception {
        // The file name matches no shipped file, so the copy must fail.
        ModsData.Rima missing = new ModsData.Rima("missing", "", "", "", "", "No file", "missing.mcaddon", "castle.png", "Missing");
        DetailFragment detail = open(missing);
        installGame();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download(detail).performClick();
        // The error toast comes from the copy, before the timer ends.
        Host.until(() -> "CopyFile() error".equals(ShadowToast.getTextOfLatestToast()));
        waitOutTheDownloadTimer();
        assertEquals("Download", download(detail).getText().toString());
        // After a failure the button returns to Download and can be pressed again.
        assertTrue(download(detail).isEnabled());
    }

    @Test
    public void leavingDuringTheDownloadStopsItsTimer() throws Exception {
        DetailFragment detail = open(ModsApp.rimas.get(0));
        installGame();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download(detail).performClick();
        assertEquals("Downloading…", download(detail).getText().toString());
        // Back pops the detail while its timer is still pending.
        main.getOnBackPressedDispatcher().onBackPressed();
        // Running the clock past the timer checks that its callback does not touch the removed
        // fragment.
        waitOutTheDownloadTimer();
        assertFalse(detail.isAdded());
    }
}
