/*
 * A variant of the favorites card list that uses a list adapter. Tapping a row or choosing action
 * 0 opens the favorite's action dialog instead of the edit screen. Other action codes fall through
 * to the parent. onFavoriteSelected is overridden to do nothing, so selecting a row does not
 * notify the listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public class FavoriteListFragment extends FavoriteActionsFragment {

	public static String simpleName = FavoriteListFragment.class.getSimpleName();
	private static final String logTag6 = TagLogger.makeTag(FavoriteListFragment.class);

	public static FavoriteListFragment newInstance() {
		
		FavoriteListFragment instance = new FavoriteListFragment();
	    return instance;
	}
	
	@Override
	protected FavoriteAdapter createAdapter(List<Favorite> favorites) {

		TagLogger.debug( logTag6, "getAdapter#");
		
		return new FavoriteListAdapter(this.getActivity(), favorites);
	}

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        
        // handleItemClick reaches the empty onFavoriteSelected here, so the visible effect is
        // opening the action dialog for the tapped favorite.
        this.handleItemClick(parent, view, position);
        this.openFavorite((Favorite)parent.getAdapter().getItem(position));
    }
    
    @Override
    public void onItemAction(View view, int position, Favorite favList, int actionCode) {
        
        switch (actionCode){
        
            case 0:
                
                this.openFavorite(favList);
                break;
                
            default:
                
                // For actions 1 and 2 the parent opens the rename or delete dialog; its selection
                // step does nothing in this class.
                super.onItemAction(view, position, favList, actionCode);
        }
    }    
    
    private void openFavorite(final Favorite favList) {
        
        // The navigator and store from the parent are handed to the dialog, so both must exist,
        // that is, onActivityCreated must have run.
        FavoriteDialogs.showFavoriteActions(this.dispatcher, this.store, this.getActivity(), this, favList);
    }    

    @Override
    protected void onFavoriteSelected(AdapterView<?> parent, int position){
        
    }
}
