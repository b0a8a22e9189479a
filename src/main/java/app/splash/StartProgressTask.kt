/*
 * Runs the splash sequence: it moves the progress bar from 0 to 100 over the configured duration,
 * then opens MainActivity when subscribed or cheeseburger otherwise, and finishes the receiver.
 */
package app.splash

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import lego.toyys.ukkmap2.R
import lego.toyys.ukkmap2.ui.MainActivity
import lego.toyys.ukkmap2.ui.cheeseburger
import lego.toyys.ukkmap2.ui.intention

suspend fun intention.startProgressTask() {
    val BC = billing
    BC.a()

    val total_duration = resources.getInteger(R.integer.splash_progress_duration)
    val total_steps = 100
    // Integer division: 2000 ms gives 20 ms per step, while anything under 100 ms gives 0, so
    // every delay is skipped.
    val step_duration: Long = total_duration.toLong() / total_steps
    // The inclusive range runs 101 times, so the bar ends at exactly 100.
    for (i in 0..total_steps) {
        if (step_duration > 0) {
            delay(step_duration)
        }
        // update progress bar
        withContext(Dispatchers.Main) {
            // update UI only while the activity is at least created
            lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                binding.progressBar.setProgress(i)
            }
        }
    }

    // start next activity
    withContext(Dispatchers.Main) {
        val next_activity = if (subscribed) {
            MainActivity::class.java
        } else {
            cheeseburger::class.java
        }
        val view_intent = Intent(this@startProgressTask, next_activity)
        startActivity(view_intent)
        // Finishing closes the splash screen, so Back does not return to it.
        finish()

        if (subscribed) {
            billing.a()
        }
    }
}
