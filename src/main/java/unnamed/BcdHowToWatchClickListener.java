package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.subjects.PublishSubject;

/**
 * A holder with a "how to watch" button: its clicks go to the adapter's subject.
 */
public interface BcdHowToWatchClickListener {

  void setHowToWatchClickListener(@NonNull PublishSubject<BcdHowToWatchData> subject);
}
