/*
 * A list of the user's favorite lists shown as cards, with a footer for creating a new list and
 * per-item actions. onActivityCreated builds the navigator (dispatcher) and the action store and
 * adds the footer once. The navigator is registered with the session provider only between
 * onResume and onPause. A footer click opens the create dialog unless the maximum number of lists
 * is reached. Item action 0 opens editing through a navigator command, and actions 1 and 2 open
 * the rename and delete dialogs backed by the store.
 */
package unnamed;

import ru.terrakok.cicerone.Navigator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;
import com.splunk.mint.Mint;

import java.util.List;

public class FavoriteActionsFragment extends FavoritesListFragment implements View.OnClickListener, FavoritesListFragment.ReloadListener {

	public static String simpleName = FavoriteActionsFragment.class.getSimpleName();
	private static final String logTag = TagLogger.makeTag(FavoriteActionsFragment.class);

	protected Navigator dispatcher;
	/**
	 * Performs rename and delete and is passed to FavoriteDialogs; it is built from the activity
	 * context and the current user session.
	 */
	protected FavoritesActionFactory store;	
	
	public static FavoriteActionsFragment newInstance() {
		
		FavoriteActionsFragment instance = new FavoriteActionsFragment();
	    return instance;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		this.dispatcher = new FavoritesNavigatorFactory().createNavigator(this.getActivity(), -1);		
		
		this.store = new FavoritesActionFactoryImpl(new SystemManagementContextProviderImpl(this.getActivity()), NetstreamApplication.getInstance().getUserSession());

        // The check keeps a second footer from being added if onActivityCreated runs again on the
        // same list view.
        if(this.listView.getFooterViewsCount() <= 0) {
            
            final View footerView = LayoutInflater.from(this.context).inflate(R.layout.progress_list_playback_progress, this.listView, false);  
            
            footerView.setOnClickListener(this);
            
            this.listView.addFooterView(footerView);
        }
        
	}

    @Override
    public void onResume() {
        
        super.onResume();
        
		// The navigator is set on resume and removed in onPause, so it is registered only while
		// the fragment is resumed.
		NetstreamApplication.getInstance().getSessionProvider().setNavigator(this.dispatcher);
    }

    @Override
    public void onPause() {

        super.onPause();
        
        NetstreamApplication.getInstance().getSessionProvider().removeNavigator();	
    }
    
	@Override
	protected FavoriteAdapter createAdapter(List<Favorite> favorites) {

		TagLogger.debug( logTag, "getAdapter#");
		
		return new FavoriteCardAdapter(this.getActivity(), favorites);
	}

    @Override
    protected void handleItemClick(AdapterView<?> parent, final View view, final int position) {

        // The parent passed in is ignored; the fragment's own list view is used instead.
        this.onFavoriteSelected(this.listView, position); 
    }

    protected void onFavoriteSelected(AdapterView<?> parent, int position){
        
        TagLogger.debug( logTag, "start updatePreviewList CallBack - position = "+position);		
        
        if(this.listener != null) {	
            
            // The clicked item is cast to Favorite, and only its id is passed to the listener.
            this.listener.onItemSelected((((Favorite)parent.getAdapter().getItem(position))).getId());
        }	     
    }

    @Override
    public void onClick(View view) {
        
        switch(view.getId()){
    
            case R.id.my_app_button_create_new_favoritelist:
        
                // Once a footer is added, ListView.getAdapter returns a wrapping adapter whose
                // count includes the footer row, hence the minus one. For example, 3 lists plus
                // the footer gives a count of 4; 4 - 1 = 3 is compared with the maximum, and with
                // a maximum of 3 the toast is shown instead.
                if(this.listView.getAdapter() != null && (this.listView.getAdapter().getCount() - 1) < NetstreamApplication.dependencyFactory.getMaxFavorites()) {
                    
                    TagLogger.debug( logTag, "Create New FavList, Amount of UserLists="+(this.listView.getAdapter().getCount()-1));	
                    Mint.leaveBreadcrumb(this.getClass().getSimpleName()+ " openCreateNewFavoriteListDialog ");
                    FavoriteDialogs.showAddFavoriteDialog(this.dispatcher, this.getActivity(), null);
                    
                } else {
                    
                    Toast.makeText(this.getActivity(), this.getActivity().getResources().getString(R.string.toast_my_app_max_favorite_list), Toast.LENGTH_SHORT).show();
                    Mint.leaveBreadcrumb(this.getClass().getSimpleName()+this.getActivity().getResources().getString(R.string.toast_my_app_max_favorite_list));
                }
                
                break;
        }
    }
    
    @Override
    public void onItemAction( View view, int position, Favorite favList, int actionCode ){

        // The item is selected first, so the listener is notified before the action runs.
        this.handleItemClick(this.listView, view, position);
        
        // Action codes other than 0, 1 and 2 only select the item.
        switch (actionCode){
            
            case 0:
                
                Mint.leaveBreadcrumb( this.getClass().getSimpleName()+" onFavoriteEdit  favoriteListId: "+favList.getExternalId() );

                // The edit screen is opened through the navigator with the favorite and no channel
                // in the payload.
                this.dispatcher.applyCommand(new FavoritesEditCommand("favorites_open_edit", new EditFavoritePayload(favList, null)));			
                
                break;                  
                
            case 1:
                
                FavoriteDialogs.showRenameFavoriteDialog(this.store, this.getActivity(), this, favList);
                break;
                
            case 2:
    
                Mint.leaveBreadcrumb( this.getClass().getSimpleName()+" DeleteFavoriteList  favoriteListId: "+favList.getExternalId() );
    
                FavoriteDialogs.showDeleteFavoriteDialog(this.store, this.getActivity(), this, this.listener, favList);
                break;      
        }
    }     
}
