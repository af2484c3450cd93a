package unnamed;

import kotlin.Metadata;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Recording;

import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J!\u0010\u0002\u001a\u00020\u00032\u0017\u0010\u0004\u001a\u0013\u0012\u000f\u0012\r\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\u0002\b\b0\u0005H&\u00a8\u0006\t", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/presenter/ui/RecordingOperationProgressStateCommunicator;", "", "dismissLoading", "", "data", "Lcom/alrimex/ch/tv/android/operation/recording/data/RecordingOperationData;", "", "Lcom/alrimex/ch/tv/android/model/Recording;", "Lkotlin/jvm/JvmSuppressWildcards;", "app_tbwRelease"})
public interface RecordingProgressCommunicator {

    void dismissLoading(@NonNull RecordingOperationData<List<Recording>> recordingOperationData);
}
