package unnamed;

import java.util.HashMap;
import java.util.Map;

@DaoImpl(
   value = VodSelectionContentDaoImpl.class
)
@fjs(a = 1, b = {1, 1, 6}, c = {1, 0, 1}, d = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010%\n\u0002\b$\b\u0007\u0018\u00002\u00020\u0001B?\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u0012\u0006\u0010\u0006\u001a\u00020\u0003\u0012\u0006\u0010\u0007\u001a\u00020\u0003\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\t\u00a2\u0006\u0002\u0010\u000bB\u001b\u0012\u0014\u0010\f\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\r\u00a2\u0006\u0002\u0010\u000eR+\u0010\u0010\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0015\u0010\u0016\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R+\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001b\u0010\u0016\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR+\u0010\u0005\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001e\u0010\u0016\u001a\u0004\b\u001c\u0010\u0018\"\u0004\b\u001d\u0010\u001aR+\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b!\u0010\u0016\u001a\u0004\b\u001f\u0010\u0018\"\u0004\b \u0010\u001aR(\u0010\f\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010#\"\u0004\b$\u0010\u000eR+\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b'\u0010\u0016\u001a\u0004\b%\u0010\u0018\"\u0004\b&\u0010\u001aR+\u0010\b\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b*\u0010\u0016\u001a\u0004\b(\u0010\u0012\"\u0004\b)\u0010\u0014R+\u0010\n\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\t8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b-\u0010\u0016\u001a\u0004\b+\u0010\u0012\"\u0004\b,\u0010\u0014R+\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00038F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b0\u0010\u0016\u001a\u0004\b.\u0010\u0018\"\u0004\b/\u0010\u001a\u00a8\u00061", e = {"Lcom/alrimex/ch/tv/android/db/model/VodContent;",
        "", "contentType", "", "title", "coverImageId", "externalId", "parentId", "selectionId", "", "storeId",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JJ)V", "map", "",
        "(Ljava/util/Map;)V", "<set-?>", "_id", "get_id", "()J", "set_id", "(J)V", "_id$delegate", "Ljava/util/Map;",
        "getContentType", "()Ljava/lang/String;", "setContentType", "(Ljava/lang/String;)V", "contentType$delegate",
        "getCoverImageId", "setCoverImageId", "coverImageId$delegate", "getExternalId", "setExternalId",
        "externalId$delegate", "getMap", "()Ljava/util/Map;", "setMap", "getParentId", "setParentId",
        "parentId$delegate", "getSelectionId", "setSelectionId", "selectionId$delegate", "getStoreId", "setStoreId",
        "storeId$delegate", "getTitle", "setTitle", "title$delegate", "app_tbwRelease"})
public final class VodContent {
   @gdl
   private Map<String, Object> map;
   @gdl
   private final Map idDelegate;
   @gdl
   private final Map contentTypeDelegate;
   @gdl
   private final Map coverImageIdDelegate;
   @gdl
   private final Map titleDelegate;
   @gdl
   private final Map externalIdDelegate;
   @gdl
   private final Map parentIdDelegate;
   @gdl
   private final Map selectionIdDelegate;
   @gdl
   private final Map storeIdDelegate;
   // Property references; their names are the keys in the backing map
   static final fvf[] properties = new fvf[]{(fvf)fti.a(new fsv(fti.b(VodContent.class), "_id", "get_id()J")), (fvf)fti.a(new fsv(fti.b(VodContent.class), "contentType", "getContentType()Ljava/lang/String;")), (fvf)fti.a(new fsv(fti.b(VodContent.class), "coverImageId", "getCoverImageId()Ljava/lang/String;")), (fvf)fti.a(new fsv(fti.b(VodContent.class), "title", "getTitle()Ljava/lang/String;")), (fvf)fti.a(new fsv(fti.b(VodContent.class), "externalId", "getExternalId()Ljava/lang/String;")), (fvf)fti.a(new fsv(fti.b(VodContent.class), "parentId", "getParentId()Ljava/lang/String;")), (fvf)fti.a(new fsv(fti.b(VodContent.class), "selectionId", "getSelectionId()J")), (fvf)fti.a(new fsv(fti.b(VodContent.class), "storeId", "getStoreId()J"))};

   @gdl
   public final Map<String, Object> getMap() {
      return this.map;
   }

   public final void setMap(@gdl Map<String, Object> map) {
      this.map = map;
   }

   public VodContent(@gdl String contentType, @gdl String title, @gdl String coverImageId, @gdl String externalId, @gdl String parentId, long selectionId, long storeId) {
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
      return ((Number)fmp.a(this.idDelegate, properties[0].b())).longValue();
   }

   public final void set_id(long id) {
      this.idDelegate.put(properties[0].b(), id);
   }

   public final void setContentType(@gdl String contentType) {
      this.contentTypeDelegate.put(properties[1].b(), contentType);
   }

   @gdl
   public final String getContentType() {
      return (String)fmp.a(this.contentTypeDelegate, properties[1].b());
   }

   public final void setSelectionId(long selectionId) {
      this.selectionIdDelegate.put(properties[6].b(), selectionId);
   }

   public final void setCoverImageId(@gdl String coverImageId) {
      this.coverImageIdDelegate.put(properties[2].b(), coverImageId);
   }

   @gdl
   public final String getCoverImageId() {
      return (String)fmp.a(this.coverImageIdDelegate, properties[2].b());
   }

   public final void setStoreId(long storeId) {
      this.storeIdDelegate.put(properties[7].b(), storeId);
   }

   public final void setTitle(@gdl String title) {
      this.titleDelegate.put(properties[3].b(), title);
   }

   @gdl
   public final String getTitle() {
      return (String)fmp.a(this.titleDelegate, properties[3].b());
   }

   public final void setExternalId(@gdl String externalId) {
      this.externalIdDelegate.put(properties[4].b(), externalId);
   }

   @gdl
   public final String getExternalId() {
      return (String)fmp.a(this.externalIdDelegate, properties[4].b());
   }

   public final void setParentId(@gdl String parentId) {
      this.parentIdDelegate.put(properties[5].b(), parentId);
   }

   @gdl
   public final String getParentId() {
      return (String)fmp.a(this.parentIdDelegate, properties[5].b());
   }

   public final long getSelectionId() {
      return ((Number)fmp.a(this.selectionIdDelegate, properties[6].b())).longValue();
   }

   public final long getStoreId() {
      return ((Number)fmp.a(this.storeIdDelegate, properties[7].b())).longValue();
   }

   public VodContent(@gdl Map<String, Object> map) {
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
