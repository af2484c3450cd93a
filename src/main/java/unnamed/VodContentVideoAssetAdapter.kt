/*
 * Gson deserializer that builds a VodContentVideoAssetDto from a video asset object and returns
 * null unless the upper-cased videoType matches the FEATURE or TRAILER value. Missing fields fall
 * back to defaults: an empty id, no audio tracks, zero runtime and not entitled.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class VodContentVideoAssetAdapter : JsonDeserializer<VodContentVideoAssetDto> {

	override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VodContentVideoAssetDto? {
		var videoAsset: VodContentVideoAssetDto? = null

		val jo = json.asJsonObject
		val videoAssetId: String
		jo.get("id").apply { videoAssetId = if (GsonUtilsKt.isPresent(this)) context.deserialize(this, String::class.java) else "" }
		val videoAssetType: VideoAssetType?
		jo.get("videoType").apply {
			val type = if (GsonUtilsKt.isPresent(this)) context.deserialize(this, String::class.java) else ""
			// Upper-casing lets "trailer" match; valueOf then needs the constant name to equal
			// that value string, or it throws.
			val transferType = type.toUpperCase(Locale.ROOT)
			videoAssetType = if (transferType == VideoAssetType.FEATURE.value || transferType == VideoAssetType.TRAILER.value)
				VideoAssetType.valueOf(transferType) else null
		}

		if (videoAssetType != null) {
			// Keeps only the language string from each audio track object, in array order.
			val audioTracks = jo.get("audioTracks").run { if (GsonUtilsKt.isPresent(this)) GsonUtilsKt.flatArray(this) { it.asJsonObject["language"].asString } else emptyList<String>() }

			val runtime: Long
			jo.get("runtimeMillis").apply { runtime = if (GsonUtilsKt.isPresent(this)) context.deserialize(this, Long::class.java) else 0L }

			val currentlyEntitled: Boolean
			jo.get("currentlyEntitled").apply { currentlyEntitled = if (GsonUtilsKt.isPresent(this)) context.deserialize(this, Boolean::class.java) else false }

			// Entitlements are parsed only for an entitled asset; otherwise the list stays empty
			// even if the JSON contains entitlements.
			val entitlements = if (currentlyEntitled) {
				val content: List<VodContentEntitlementDto>
				jo.get("entitlements").apply { content = if (GsonUtilsKt.isPresent(this)) context.deserialize<Array<VodContentEntitlementDto>>(this, Array<VodContentEntitlementDto>::class.java).toList() else emptyList() }
				content
			} else emptyList()

			// Reached only with a recognised type, so a null return always means an unknown or
			// missing videoType.
			videoAsset = VodContentVideoAssetDto(videoAssetId, audioTracks, videoAssetType, runtime, currentlyEntitled, entitlements)

		}
		return videoAsset
	}
}
