/*
 * Shows one mod held in currentMod: its cover, title and description from app assets, plus
 * favourite, download and close buttons wired to DetailClickListener. The download button drives
 * installMod, a state machine in downloadState. A background coroutine copies the mod file from
 * assets to an external files folder while a CountDownTimer keeps the button disabled. The next
 * tap passes the copied file to openInMinecraft. currentMod must be set before onViewCreated runs,
 * and a permission result for request code 2176 can re-enter installMod.
 */
package lego.toyys.ukkmap2.ui.fragments.detail

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lego.toyys.ukkmap2.ModsApp
import lego.toyys.ukkmap2.R
import lego.toyys.ukkmap2.extension.showToast
import lego.toyys.ukkmap2.extension.viewBinding
import lego.toyys.ukkmap2.models.ModsData
import app.ui.base.MinecraftImportFragment
import app.ui.binding.DetailSheetBinding
import app.ui.detail.DetailViewModel
import app.ui.detail.FavouriteObserver
import app.ui.detail.RoundedOutlineProvider
import unnamed.DetailClickListener
import java.io.File
import java.io.FileOutputStream

class DetailFragment :
    MinecraftImportFragment(R.layout.fragment_mod) {
    override fun onPostStart() {

    }

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of that activity gets the
     * same instance; it is only assigned in onViewCreated.
     */
    lateinit var detailViewModel: DetailViewModel
    val binding by viewBinding(DetailSheetBinding::bind)
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException; onViewCreated and
     * installMod both read it.
     */
    lateinit var currentMod: ModsData.Rima
    @JvmField var isFavourite: Boolean = false

    // 0 - пусто, 1 - в процессе, 2 - готово к установке
    var downloadState = 0
    /**
     * Null until the first download starts; kept so a failed copy and onDestroy can cancel it.
     */
    private var downloadTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        detailViewModel = ViewModelProvider(requireActivity())[DetailViewModel::class.java]

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself lives on.
        detailViewModel.favourite.observe(viewLifecycleOwner, FavouriteObserver(this))

        // Shows the opened mod: its cover with rounded top corners, title and description
        binding.iconView.outlineProvider = RoundedOutlineProvider()
        binding.iconView.clipToOutline = true
        // The cover is read from assets under oath/ by rimai1; use closes the stream after
        // decoding, and a missing asset throws here.
        binding.iconView.setImageBitmap(requireContext().assets.open("oath/" + currentMod.rimai1).use(BitmapFactory::decodeStream))
        binding.titleText.text = currentMod.rimat3
        binding.subtitleText.text = currentMod.rimad4
        binding.favouriteButton.setOnClickListener(DetailClickListener(0, this))
        binding.download.setOnClickListener(DetailClickListener(1, this))
        binding.closeIcon.setOnClickListener(DetailClickListener(2, this))
        detailViewModel.isFavourite(currentMod.hashCode())
    }

    companion object

    /**
     * Touches views and creates a CountDownTimer, so it must be called on the main thread.
     */
    fun installMod() {
        // 0 starts a copy, 1 ignores taps until the timer ends, and 2 hands the file to the game.
        // A failed copy resets the state to 0.
        if (downloadState == 0) {
            binding.download.isEnabled = false
            binding.download.text = getString(R.string.downloading)
            downloadState = 1
            // The returned Job is checked by the timer below, so the button only offers install
            // once the copy is done.
            val copy = GlobalScope.launch {
                var success = false
                // The application context lets the copy read assets without the fragment staying
                // attached.
                val context = ModsApp.instance
                val filename = currentMod.rimaf2
                val assets = context.assets
                try {
                    val inputStream = assets.open("mods/" + filename)
                    val EXTERNAL_STORAGE = System.getenv("EXTERNAL_STORAGE")
                    // If EXTERNAL_STORAGE is unset, this falls back to the /sdcard path. The
                    // result must match the folder the file is opened from, or the game gets a
                    // missing file.
                    val outputFolder = File(
                        EXTERNAL_STORAGE?.plus("/Android/data/lego.toyys.ukkmap2/files/") ?: "/sdcard/Android/data/lego.toyys.ukkmap2/files/"
                    )
                    val outputFile = File(outputFolder, filename)

                    // An existing file is reused as is: only the asset stream is closed, and the
                    // attempt still counts as a success.
                    if (!outputFile.exists()) {
                        val EXTERNAL_STORAGE = System.getenv("EXTERNAL_STORAGE")
                        val externalMcFolder = File(
                            EXTERNAL_STORAGE?.plus("/Android/data/lego.toyys.ukkmap2/files/") ?: "/sdcard/Android/data/lego.toyys.ukkmap2/files/"
                        )
                        // The mkdirs result is ignored; if the folder is still missing,
                        // FileOutputStream throws and the copy fails.
                        externalMcFolder.mkdirs()

                        val out = FileOutputStream(outputFile)
                        inputStream.use { input ->
                            out.use { output ->
                                // A partial file would pass for a whole one at the next install.
                                try { input.copyTo(output) } catch (e: Exception) { outputFile.delete(); throw e }
                                output.flush()
                            }
                        }
                    } else inputStream.close()
                    success = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Views may only be touched on the main thread, and isAdded skips the reset once
                // the fragment is detached.
                withContext(Dispatchers.Main) {
                    // A failed copy puts the button back, so the download can be tried again.
                    if (!success && isAdded) {
                        showToast("CopyFile() error")
                        downloadTimer?.cancel()
                        downloadState = 0
                        binding.download.isEnabled = true
                        binding.download.text = getString(R.string.download)
                    }
                }
            }

            val downloadDuration =
                resources.getInteger(R.integer.mod_download_duration).toLong()
            // The button comes back after a fixed duration from resources, or once the copy has
            // finished if that takes longer. The 900 ms tick does nothing.
            downloadTimer = object : CountDownTimer(downloadDuration, 900L) {
                override fun onFinish() {
                    // Restarting waits another full duration. For example, with a 3000 ms duration
                    // and a 7 s copy, onFinish runs at 3, 6 and 9 s and enables install at 9 s.
                    if (copy.isActive) { start(); return }
                    binding.download.isEnabled = true
                    binding.download.text = getString(R.string.install)
                    downloadState = 2
                }
                override fun onTick(p0: Long) {}
            }.start()
        } else if (downloadState == 2){
            try {
                val EXTERNAL_STORAGE = System.getenv("EXTERNAL_STORAGE")
                val externalFolder = File(
                    EXTERNAL_STORAGE?.plus("/Android/data/lego.toyys.ukkmap2/files/") ?: "/sdcard/Android/data/lego.toyys.ukkmap2/files/"
                )
                // Only ActivityNotFoundException is caught around this call.
                openInMinecraft(File(externalFolder, currentMod.rimaf2))
            }catch (e: ActivityNotFoundException) {
                // Minecraft is not installed
                showToast(getString(R.string.game_not_found))
            }
        }
    }

    override fun onDestroy() {
        // Cancelling keeps onFinish from touching the binding after destruction.
        downloadTimer?.cancel()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == 2176) {
            // Only the first result is checked. Write access is then confirmed before installMod
            // is retried, and installMod acts only in state 0 or 2. An empty array, as from a
            // cancelled request, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val writePermissionStatus =
                    ContextCompat.checkSelfPermission(requireContext(), WRITE_EXTERNAL_STORAGE)
                if (writePermissionStatus == PackageManager.PERMISSION_GRANTED) {
                    // All permissions are granted
                    installMod()
                } else {
                    showToast(getString(R.string.permissions_denied))
                }
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // If the user has denied the permissions
                showToast(getString(R.string.permissions_denied))
            }
        }
    }
}
