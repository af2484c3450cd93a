/*
 * Wraps a loaded serie for an RxJava map step, keeping the object together with the title and
 * backdrop image id read from it.
 */
package unnamed

import com.alrimex.ch.tv.android.model.VoBcdDataWrapper
import com.alrimex.ch.tv.android.model.VoVodSerieBcd
import io.reactivex.functions.Function

internal object BcdDataWrapMapper : Function<VoVodSerieBcd, VoBcdDataWrapper<VoVodSerieBcd>> {
        override fun apply(bcdData: VoVodSerieBcd): VoBcdDataWrapper<VoVodSerieBcd> {
            return wrapBcdData(bcdData)
        }

        /**
         * Can also be called outside a stream; apply only delegates here.
         */
        fun wrapBcdData(bcdData: VoVodSerieBcd): VoBcdDataWrapper<VoVodSerieBcd> {
            return VoBcdDataWrapper(
                bcdData,
                bcdData.title,
                bcdData.backDropImageId
            )
        }
    }
