package unnamed;

@fjs(
   a = 3,
   b = {1, 1, 6},
   c = {1, 0, 1},
   d = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004",
   e = {"<anonymous>", "", "it", "", "invoke"}
)
final class SaveErrorHandler extends fsl implements fqh {
   public static final SaveErrorHandler INSTANCE = new SaveErrorHandler();

   @Override
   public Object invoke(Object o) {
      invoke((Throwable)o);
      return fkp.a;
   }

   public final void invoke(@gdl Throwable it) {
      fsk.f(it, "it");
      TagLogger.error(PlayerBookmarkSyncHelper.Companion.getLogTagOf(PlayerBookmarkSyncHelper.Companion), "Exception happened while saving bookmark to db!", it);
   }

   SaveErrorHandler() {
      super(1);
   }
}
