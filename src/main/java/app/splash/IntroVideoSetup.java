/*
 * Sets up a screen on the host observer's activity when run. It removes the constr view from the
 * layout, plays a bundled raw video in a loop in the vid view, and makes the t and p text views
 * each open a fixed document address with ACTION_VIEW. All views are found through host.activity,
 * so the activity's layout must already hold these ids when run is called.
 */
package app.splash;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.ui.cheeseburger;

public class IntroVideoSetup implements Runnable {
    /**
     * Source of the activity whose views run looks up and changes.
     */
    public final cheeseburger.SubscriptionObserver host;

    public IntroVideoSetup(cheeseburger.SubscriptionObserver host) {
        this.host = host;
    }

    @Override
    public void run() {
        // GONE removes constr from the layout rather than only hiding it.
        host.activity.findViewById(R.id.constr).setVisibility(View.GONE);
        final VideoView videoview = host.activity.findViewById(R.id.vid);
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is read from the app's own resources.
        videoview.setVideoURI(
                Uri.parse(
                        new StringBuilder()
                                .append("android.resource://")
                                .append(host.activity.getPackageName())
                                .append("/")
                                .append(R.raw.organ)
                                .toString()
                )
        );
        // the bundled video plays in a loop
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set on the prepared player before start, so playback restarts at the
                // end.
                mp.setLooping(true);
                videoview.start();
            }
        });
        TextView t = host.activity.findViewById(R.id.t);
        TextView p = host.activity.findViewById(R.id.p);
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https URI lets the system choose the app that opens the
                // document.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID_1/edit?usp=sharing"));
                host.activity.startActivity(browserIntent);
            }
        });
        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID_2/edit?usp=sharing"));
                host.activity.startActivity(browserIntent);
            }
        });

    }
}
