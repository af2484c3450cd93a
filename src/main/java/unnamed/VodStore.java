package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.Map;

@ClassReference(type = VodStoreDaoImpl.class)
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010%\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b0\b\u0007\u0018\u00002\u00020\u0001B_\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u0012\u0006\u0010\u0006\u001a\u00020\u0003\u0012\u0006\u0010\u0007\u001a\u00020\u0003\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\t\u0012\u0006\u0010\u000b\u001a\u00020\t\u0012\u0006\u0010\f\u001a\u00020\t\u0012\u0006\u0010\r\u001a\u00020\t\u0012\u0006\u0010\u000e\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u000fB\u001b\u0012\u0014\u0010\u0010\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\u0011\u00a2\u0006\u0002\u0010\u0012R+\u0010\u0015\u001a\u00020\u00142\u0006\u0010\u0013\u001a\u00020\u00148F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001a\u0010\u001b\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R+\u0010\u0005\u001a\u00020\u00032\u0006\u0010\u0013\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b \u0010\u001b\u001a\u0004\b\u001c\u0010\u001d\"\u0004\b\u001e\u0010\u001fR+\u0010\r\u001a\u00020\t2\u0006\u0010\u0013\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b%\u0010\u001b\u001a\u0004\b!\u0010\"\"\u0004\b#\u0010$R+\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0013\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b(\u0010\u001b\u001a\u0004\b&\u0010\u001d\"\u0004\b'\u0010\u001fR+\u0010\u000e\u001a\u00020\u00032\u0006\u0010\u0013\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b+\u0010\u001b\u001a\u0004\b)\u0010\u001d\"\u0004\b*\u0010\u001fR+\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0013\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b.\u0010\u001b\u001a\u0004\b,\u0010\u001d\"\u0004\b-\u0010\u001fR+\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0013\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b1\u0010\u001b\u001a\u0004\b/\u0010\u001d\"\u0004\b0\u0010\u001fR(\u0010\u0010\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u00103\"\u0004\b4\u0010\u0012R+\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0013\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b7\u0010\u001b\u001a\u0004\b5\u0010\u001d\"\u0004\b6\u0010\u001fR+\u0010\n\u001a\u00020\t2\u0006\u0010\u0013\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b:\u0010\u001b\u001a\u0004\b8\u0010\"\"\u0004\b9\u0010$R+\u0010\b\u001a\u00020\t2\u0006\u0010\u0013\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b=\u0010\u001b\u001a\u0004\b;\u0010\"\"\u0004\b<\u0010$R+\u0010\f\u001a\u00020\t2\u0006\u0010\u0013\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b@\u0010\u001b\u001a\u0004\b>\u0010\"\"\u0004\b?\u0010$R+\u0010\u000b\u001a\u00020\t2\u0006\u0010\u0013\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\bC\u0010\u001b\u001a\u0004\bA\u0010\"\"\u0004\bB\u0010$\u00a8\u0006D", d2 = {"Lcom/alrimex/ch/tv/android/db/model/VodStore;", "", "name", "", "description", "contentProviderId", "logoLightId", "logoDarkId", "rentable", "", "purchasable", "wishable", "seriesActive", "currentlyEntitledWishable", "externalId", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;IIIIILjava/lang/String;)V", "map", "", "(Ljava/util/Map;)V", "<set-?>", "", "_id", "get_id", "()J", "set_id", "(J)V", "_id$delegate", "Ljava/util/Map;", "getContentProviderId", "()Ljava/lang/String;", "setContentProviderId", "(Ljava/lang/String;)V", "contentProviderId$delegate", "getCurrentlyEntitledWishable", "()I", "setCurrentlyEntitledWishable", "(I)V", "currentlyEntitledWishable$delegate", "getDescription", "setDescription", "description$delegate", "getExternalId", "setExternalId", "externalId$delegate", "getLogoDarkId", "setLogoDarkId", "logoDarkId$delegate", "getLogoLightId", "setLogoLightId", "logoLightId$delegate", "getMap", "()Ljava/util/Map;", "setMap", "getName", "setName", "name$delegate", "getPurchasable", "setPurchasable", "purchasable$delegate", "getRentable", "setRentable", "rentable$delegate", "getSeriesActive", "setSeriesActive", "seriesActive$delegate", "getWishable", "setWishable", "wishable$delegate", "app_tbwRelease"})
public final class VodStore {
   static final KProperty[] properties;
   @NonNull
   private Map<String, Object> backingMap;
   // every property is delegated to the same backing map
   @NonNull
   private final Map idMap;
   @NonNull
   private final Map nameMap;
   @NonNull
   private final Map descriptionMap;
   @NonNull
   private final Map contentProviderIdMap;
   @NonNull
   private final Map logoLightIdMap;
   @NonNull
   private final Map logoDarkIdMap;
   @NonNull
   private final Map rentableMap;
   @NonNull
   private final Map purchasableMap;
   @NonNull
   private final Map wishableMap;
   @NonNull
   private final Map seriesActiveMap;
   @NonNull
   private final Map currentlyEntitledWishableMap;
   @NonNull
   private final Map externalIdMap;

   public final void setMap(@NonNull Map<String, Object> map) {
      Intrinsics.checkParameterIsNotNull(map, "<set-?>");
      this.backingMap = map;
   }

   @NonNull
   public final Map<String, Object> getMap() {
      return this.backingMap;
   }

   public VodStore(@NonNull Map<String, Object> map) {
      Intrinsics.checkParameterIsNotNull(map, "map");
      this.backingMap = map;
      this.idMap = this.backingMap;
      this.nameMap = this.backingMap;
      this.descriptionMap = this.backingMap;
      this.contentProviderIdMap = this.backingMap;
      this.logoLightIdMap = this.backingMap;
      this.logoDarkIdMap = this.backingMap;
      this.rentableMap = this.backingMap;
      this.purchasableMap = this.backingMap;
      this.wishableMap = this.backingMap;
      this.seriesActiveMap = this.backingMap;
      this.currentlyEntitledWishableMap = this.backingMap;
      this.externalIdMap = this.backingMap;
   }

   public VodStore(@NonNull String name, @NonNull String description, @NonNull String contentProviderId, @NonNull String logoLightId, @NonNull String logoDarkId, int rentable, int purchasable, int wishable, int seriesActive, int currentlyEntitledWishable, @NonNull String externalId) {
      this((Map)(new HashMap()));
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(description, "description");
      Intrinsics.checkParameterIsNotNull(contentProviderId, "contentProviderId");
      Intrinsics.checkParameterIsNotNull(logoLightId, "logoLightId");
      Intrinsics.checkParameterIsNotNull(logoDarkId, "logoDarkId");
      Intrinsics.checkParameterIsNotNull(externalId, "externalId");
      this.setName(name);
      this.setDescription(description);
      this.setContentProviderId(contentProviderId);
      this.setLogoLightId(logoLightId);
      this.setLogoDarkId(logoDarkId);
      this.setRentable(rentable);
      this.setPurchasable(purchasable);
      this.setWishable(wishable);
      this.setSeriesActive(seriesActive);
      this.setCurrentlyEntitledWishable(currentlyEntitledWishable);
      this.setExternalId(externalId);
   }

   public final long get_id() {
      return ((Number)MapsKt.getValue(this.idMap, properties[0].getName())).longValue();
   }

   public final void setRentable(int value) {
      Integer boxed = value;
      this.rentableMap.put(properties[6].getName(), boxed);
   }

   public final void set_id(long value) {
      Long boxed = value;
      this.idMap.put(properties[0].getName(), boxed);
   }

   public final void setName(@NonNull String value) {
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      this.nameMap.put(properties[1].getName(), value);
   }

   @NonNull
   public final String getName() {
      return (String)MapsKt.getValue(this.nameMap, properties[1].getName());
   }

   public final void setPurchasable(int value) {
      Integer boxed = value;
      this.purchasableMap.put(properties[7].getName(), boxed);
   }

   public final void setDescription(@NonNull String value) {
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      this.descriptionMap.put(properties[2].getName(), value);
   }

   @NonNull
   public final String getDescription() {
      return (String)MapsKt.getValue(this.descriptionMap, properties[2].getName());
   }

   public final void setWishable(int value) {
      Integer boxed = value;
      this.wishableMap.put(properties[8].getName(), boxed);
   }

   public final void setContentProviderId(@NonNull String value) {
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      this.contentProviderIdMap.put(properties[3].getName(), value);
   }

   @NonNull
   public final String getContentProviderId() {
      return (String)MapsKt.getValue(this.contentProviderIdMap, properties[3].getName());
   }

   public final void setSeriesActive(int value) {
      Integer boxed = value;
      this.seriesActiveMap.put(properties[9].getName(), boxed);
   }

   public final void setLogoLightId(@NonNull String value) {
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      this.logoLightIdMap.put(properties[4].getName(), value);
   }

   @NonNull
   public final String getLogoLightId() {
      return (String)MapsKt.getValue(this.logoLightIdMap, properties[4].getName());
   }

   public final void setCurrentlyEntitledWishable(int value) {
      Integer boxed = value;
      this.currentlyEntitledWishableMap.put(properties[10].getName(), boxed);
   }

   public final void setLogoDarkId(@NonNull String value) {
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      this.logoDarkIdMap.put(properties[5].getName(), value);
   }

   @NonNull
   public final String getLogoDarkId() {
      return (String)MapsKt.getValue(this.logoDarkIdMap, properties[5].getName());
   }

   public final void setExternalId(@NonNull String value) {
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      this.externalIdMap.put(properties[11].getName(), value);
   }

   public final int getRentable() {
      return ((Number)MapsKt.getValue(this.rentableMap, properties[6].getName())).intValue();
   }

   public final int getPurchasable() {
      return ((Number)MapsKt.getValue(this.purchasableMap, properties[7].getName())).intValue();
   }

   public final int getWishable() {
      return ((Number)MapsKt.getValue(this.wishableMap, properties[8].getName())).intValue();
   }

   public final int getSeriesActive() {
      return ((Number)MapsKt.getValue(this.seriesActiveMap, properties[9].getName())).intValue();
   }

   public final int getCurrentlyEntitledWishable() {
      return ((Number)MapsKt.getValue(this.currentlyEntitledWishableMap, properties[10].getName())).intValue();
   }

   @NonNull
   public final String getExternalId() {
      return (String)MapsKt.getValue(this.externalIdMap, properties[11].getName());
   }

   static {
      KProperty[] delegated = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "_id", "get_id()J")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "name", "getName()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "description", "getDescription()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "contentProviderId", "getContentProviderId()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "logoLightId", "getLogoLightId()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "logoDarkId", "getLogoDarkId()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "rentable", "getRentable()I")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "purchasable", "getPurchasable()I")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "wishable", "getWishable()I")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "seriesActive", "getSeriesActive()I")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "currentlyEntitledWishable", "getCurrentlyEntitledWishable()I")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodStore.class), "externalId", "getExternalId()Ljava/lang/String;"))};
      properties = delegated;
   }
}
