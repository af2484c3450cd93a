package unnamed;

import kotlin.Metadata;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;
import kotlin.collections.MapsKt;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.HashMap;
import java.util.Map;

@ClassReference(
   type = VodSelectionContentDaoImpl.class
)
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010%\n\u0002\b$\b\u0007\u0018\u00002\u00020\u0001B?\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u0012\u0006\u0010\u0006\u001a\u00020\u0003\u0012\u0006\u0010\u0007\u001a\u00020\u0003\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\t\u00a2\u0006\u0002\u0010\u000bB\u001b\u0012\u0014\u0010\f\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\r\u00a2\u0006\u0002\u0010\u000eR+\u0010\u0010\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0015\u0010\u0016\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R+\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001b\u0010\u0016\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR+\u0010\u0005\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001e\u0010\u0016\u001a\u0004\b\u001c\u0010\u0018\"\u0004\b\u001d\u0010\u001aR+\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b!\u0010\u0016\u001a\u0004\b\u001f\u0010\u0018\"\u0004\b \u0010\u001aR(\u0010\f\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010#\"\u0004\b$\u0010\u000eR+\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b'\u0010\u0016\u001a\u0004\b%\u0010\u0018\"\u0004\b&\u0010\u001aR+\u0010\b\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b*\u0010\u0016\u001a\u0004\b(\u0010\u0012\"\u0004\b)\u0010\u0014R+\u0010\n\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b-\u0010\u0016\u001a\u0004\b+\u0010\u0012\"\u0004\b,\u0010\u0014R+\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b0\u0010\u0016\u001a\u0004\b.\u0010\u0018\"\u0004\b/\u0010\u001a\u00a8\u00061", d2 = {"Lcom/alrimex/ch/tv/android/db/model/VodContent;",
        "", "contentType", "", "title", "coverImageId", "externalId", "parentId", "selectionId", "", "storeId",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JJ)V", "map", "",
        "(Ljava/util/Map;)V", "<set-?>", "_id", "get_id", "()J", "set_id", "(J)V", "_id$delegate", "Ljava/util/Map;",
        "getContentType", "()Ljava/lang/String;", "setContentType", "(Ljava/lang/String;)V", "contentType$delegate",
        "getCoverImageId", "setCoverImageId", "coverImageId$delegate", "getExternalId", "setExternalId",
        "externalId$delegate", "getMap", "()Ljava/util/Map;", "setMap", "getParentId", "setParentId",
        "parentId$delegate", "getSelectionId", "setSelectionId", "selectionId$delegate", "getStoreId", "setStoreId",
        "storeId$delegate", "getTitle", "setTitle", "title$delegate", "app_tbwRelease"})
public final class VodContent {
   @NotNull
   private Map<String, Object> map;
   @NotNull
   private final Map idDelegate;
   @NotNull
   private final Map contentTypeDelegate;
   @NotNull
   private final Map coverImageIdDelegate;
   @NotNull
   private final Map titleDelegate;
   @NotNull
   private final Map externalIdDelegate;
   @NotNull
   private final Map parentIdDelegate;
   @NotNull
   private final Map selectionIdDelegate;
   @NotNull
   private final Map storeIdDelegate;
   // Property references; their names are the keys in the backing map
   static final KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodContent.class), "_id", "get_id()J")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodContent.class), "contentType", "getContentType()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodContent.class), "coverImageId", "getCoverImageId()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodContent.class), "title", "getTitle()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodContent.class), "externalId", "getExternalId()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodContent.class), "parentId", "getParentId()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodContent.class), "selectionId", "getSelectionId()J")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodContent.class), "storeId", "getStoreId()J"))};

   @NotNull
   public final Map<String, Object> getMap() {
      return this.map;
   }

   public final void setMap(@NotNull Map<String, Object> map) {
      this.map = map;
   }

   public VodContent(@NotNull String contentType, @NotNull String title, @NotNull String coverImageId, @NotNull String externalId, @NotNull String parentId, long selectionId, long storeId) {
      this((Map)(new HashMap()));
      this.setContentType(contentType);
      this.setTitle(title);
      this.setCoverImageId(coverImageId);
      this.setExternalId(externalId);
      this.setSelectionId(selectionId);
      this.setStoreId(storeId);
      this.setParentId(parentId);
   }

   public final long get_id() {
      return ((Number)MapsKt.getValue(this.idDelegate, properties[0].getName())).longValue();
   }

   public final void set_id(long id) {
      this.idDelegate.put(properties[0].getName(), id);
   }

   public final void setContentType(@NotNull String contentType) {
      this.contentTypeDelegate.put(properties[1].getName(), contentType);
   }

   @NotNull
   public final String getContentType() {
      return (String)MapsKt.getValue(this.contentTypeDelegate, properties[1].getName());
   }

   public final void setSelectionId(long selectionId) {
      this.selectionIdDelegate.put(properties[6].getName(), selectionId);
   }

   public final void setCoverImageId(@NotNull String coverImageId) {
      this.coverImageIdDelegate.put(properties[2].getName(), coverImageId);
   }

   @NotNull
   public final String getCoverImageId() {
      return (String)MapsKt.getValue(this.coverImageIdDelegate, properties[2].getName());
   }

   public final void setStoreId(long storeId) {
      this.storeIdDelegate.put(properties[7].getName(), storeId);
   }

   public final void setTitle(@NotNull String title) {
      this.titleDelegate.put(properties[3].getName(), title);
   }

   @NotNull
   public final String getTitle() {
      return (String)MapsKt.getValue(this.titleDelegate, properties[3].getName());
   }

   public final void setExternalId(@NotNull String externalId) {
      this.externalIdDelegate.put(properties[4].getName(), externalId);
   }

   @NotNull
   public final String getExternalId() {
      return (String)MapsKt.getValue(this.externalIdDelegate, properties[4].getName());
   }

   public final void setParentId(@NotNull String parentId) {
      this.parentIdDelegate.put(properties[5].getName(), parentId);
   }

   @NotNull
   public final String getParentId() {
      return (String)MapsKt.getValue(this.parentIdDelegate, properties[5].getName());
   }

   public final long getSelectionId() {
      return ((Number)MapsKt.getValue(this.selectionIdDelegate, properties[6].getName())).longValue();
   }

   public final long getStoreId() {
      return ((Number)MapsKt.getValue(this.storeIdDelegate, properties[7].getName())).longValue();
   }

   public VodContent(@NotNull Map<String, Object> map) {
      this.map = map;
      this.idDelegate = this.map;
      this.contentTypeDelegate = this.map;
      this.coverImageIdDelegate = this.map;
      this.titleDelegate = this.map;
      this.externalIdDelegate = this.map;
      this.parentIdDelegate = this.map;
      this.selectionIdDelegate = this.map;
      this.storeIdDelegate = this.map;
   }
}
