/*
 * An abstract base for fragments that show channels in a horizontally scrolling RecyclerView grid,
 * using the MVP load-content-error fragment. When attached, it keeps the host activity as the
 * callback that routes presenter events, which dispatchEvent forwards to. After the activity is
 * created it sets up the grid layout, waits for the first global layout, and then adds spacing
 * derived from the measured view height. The vibrator service is fetched at that point too. Both
 * the callback and the vibrator are cleared in onDestroy.
 */
package unnamed;

import com.alrimex.core.mvp.lce.MvpLceFragment;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.adapters.NowPlayingChannelsAdapter;

import java.util.List;

public abstract class ChannelGridFragment2<V extends ContentView<List<Channel>>, P extends MediatorPresenterBridge<V, MvpBaseState>> extends MvpLceFragment<RecyclerView, List<Channel>, V, MvpBaseState, P> implements NowPlayingChannelsAdapter.ChannelClickListener, ChannelListCallback {
    
    private static final String logTag = TagLogger.makeTag(ChannelGridFragment2.class.getSimpleName());    

    /**
     * Set only when the host activity implements OnAttachPresenterCallback; otherwise it stays
     * null and dispatchEvent does nothing.
     */
    protected OnAttachPresenterCallback listener;
    
    protected Vibrator vibrator;

    
    @Override
    public void onAttach(Activity activity) {
    
        super.onAttach(activity);
    
        try {
            
            this.listener = (OnAttachPresenterCallback) activity;
    
        } catch (Exception e) {
    
            // A host that does not implement the callback is only logged, so the fragment keeps
            // working without event routing.
            TagLogger.error(logTag, "onAttach#"+e.getMessage(), e);
        }
    }    
           
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    
        super.onActivityCreated(savedInstanceState);

        Resources resources = this.getResources();
        
        final int columnCount = resources.getInteger(R.integer.channel_grid_item_column_count);
        
        // With HORIZONTAL orientation the span count sets how many rows are stacked vertically,
        // which is why updatePadding multiplies it by the item height.
        this.contentView.setLayoutManager(new GridLayoutManager(this.context, columnCount, GridLayoutManager.HORIZONTAL, false));
        this.contentView.setHasFixedSize(true);
        

        // The padding needs the real view height, which is only known after layout, so it is
        // deferred until the first global layout.
        ViewUtils.runOnGlobalLayout(this.getView(), new Runnable() {
            
            @Override
            public void run() {
                
                final View rootView = ChannelGridFragment2.this.getView();
                
                // The view can be gone by the time the layout callback runs.
                if(rootView != null) {
                    
                    updatePadding(rootView, columnCount, resources);
                }
            }
        }); 

        
        this.vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
    }
    
    
    @Override
    protected int getLayoutRes() {
        
        return R.layout.fragment_with_toolbar_with_progress_and_error;
    }    
    
    @Override
    public void onDestroy() {
        
        super.onDestroy();
        
        this.listener = null;
        this.vibrator = null;
    }
    
    
    /**
     * Forwards the event and the presenter class to the host activity; it does nothing silently
     * when no callback is attached.
     */
    protected <T extends ScreenPresenter> void dispatchEvent(T eventState, Class<? extends MvpStatefulPresenter> presenterClazz){
        
        if(this.listener != null){
            
            this.listener.routePresenter(eventState, presenterClazz);
        }
    }    
    
    
    private void updatePadding(View view, int columnCount, Resources resources){
        
        
        final int viewHeight = view.getHeight();
        
        // height of one grid item including its margins
        final int itemHeight  = (resources.getDimensionPixelSize(R.dimen.card_playback_progress_image_height)                  + 
                                 resources.getDimensionPixelSize(R.dimen.collection_bottom_info_height))                        +
                        
                                (resources.getDimensionPixelSize(R.dimen.channel_grid_layout_margin)*2);
                        
        final int itemMargingLeft = resources.getDimensionPixelSize(R.dimen.collection_bottom_info_padding_left);
        
        
        // The vertical space left over after stacking columnCount items is divided by three. For
        // example, viewHeight 900, columnCount 2 and itemHeight 300 gives (900 - 600) / 3 = 100.
        // If the items are taller than the view, the result is negative.
        int paddingHeight = Math.round((viewHeight - columnCount*itemHeight)/3.0f);
        
        
        TagLogger.debug("TAG", "paddingHeight: "+paddingHeight+" itemHeight: "+itemHeight+" viewHeight: "+viewHeight);
        
        // The same left padding is used on both sides, and the computed height is used as both top
        // and bottom spacing.
        this.contentView.addItemDecoration(new GridSpacingDecoration(itemMargingLeft, paddingHeight, itemMargingLeft, paddingHeight));
    }    
}
