package unnamed;

final class ErrorLogger implements io.reactivex.functions.Consumer<Throwable> {

    private final String assetId;

    ErrorLogger(String assetId) {
        this.assetId = assetId;
    }

    /**
     * This only logs the throwable, naming the asset id and using the interactor's tag.
     */
    @Override
    public final void accept(Throwable throwable) {
        TagLogger.error(VodStreamingUrlInteractor.LOG_TAG, "Exception while loading vod stream url for asset " + assetId + "!", throwable);
    }
}
