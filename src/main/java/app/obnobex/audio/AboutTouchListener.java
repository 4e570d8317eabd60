/*
 * Starts one of five outside intents when a touch on an About screen target is released. The
 * target number picks the intent, and Abb supplies the strings, the package name and the video
 * address. Every event is consumed, since onTouch always returns true.
 */
package app.obnobex.audio;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.obnobex.Abb;
import com.valrolio.obnobex.R;

/**
 * Écouteur des cinq cibles de l'écran À propos : 0 web, 1 version sans publicité, 2 vidéo,
 * 3 partage, 4 courriel. Chacune démarre son intent au relâchement.
 */
public final class AboutTouchListener implements View.OnTouchListener {
    public final int target;
    public final Abb abb;

    public AboutTouchListener(int target, Abb abb) {
        this.target = target;
        this.abb = abb;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the release acts; down and move events do nothing, yet returning true still keeps
        // the view from running its own touch handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Any target other than 0 to 3 falls to the mail case, so 4 and every out-of-range
            // value open a mailto intent.
            switch (target) {
                case 0:
                    abb.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(abb.getString(R.string.strweb))));
                    break;
                case 1:
                    // The store link uses Abb's packageName field rather than getPackageName(), so
                    // it can name a different listing than the share link below; the tests expect
                    // the two to differ.
                    abb.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + abb.packageName)));
                    break;
                case 2:
                    abb.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(abb.tubeUrl)));
                    break;
                case 3:
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + abb.getPackageName());
                    // A chooser with a null title lets the user pick the app that shares the store
                    // link.
                    abb.startActivity(Intent.createChooser(share, null));
                    break;
                default:
                    abb.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + abb.getString(R.string.strmail))));
                    break;
            }
        }
        return true;
    }
}
