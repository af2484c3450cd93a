/*
 * One page of an onboarding sequence. newInstance stores the page position, drawable resource id,
 * text resource id and page count in the fragment arguments. After the layout is inflated,
 * onActivityCreated reads those values back to fill the image, the text and an "n / total"
 * counter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class OnboardingPageFragment extends BaseFragment{

  private static final String POSITION_KEY = "position";
  private static final String TOTAL_PAGES_KEY = "total_number_of_pages";
  private static final String DRAWABLE_ID_KEY = "drawable_id";
  private static final String TEXT_ID_KEY = "text_id";

  public OnboardingPageFragment(){
    // Required empty public constructor
  }

  /**
   * position is zero-based and totalNumberOfPages is shown as given, so position 0 with 3 pages
   * displays "1 / 3".
   */
  public static OnboardingPageFragment newInstance(int position, int drawableId, int textId, int totalNumberOfPages){
    final OnboardingPageFragment fragment = new OnboardingPageFragment();
    final Bundle args = new Bundle();
    args.putInt(POSITION_KEY, position);
    args.putInt(TOTAL_PAGES_KEY, totalNumberOfPages);
    args.putInt(DRAWABLE_ID_KEY, drawableId);
    args.putInt(TEXT_ID_KEY, textId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.item_onboarding_page, container, false);
  }

  /**
   * Views are filled here, not in onCreateView, and this relies on the inherited view field
   * holding the inflated layout.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState){
    super.onActivityCreated(savedInstanceState);
    final Bundle args = getArguments();
    // Fails with no message when the fragment was not built through newInstance; keys missing from
    // a present bundle would just read as 0.
    if (args == null)
      throw new IllegalArgumentException();

    final int drawableId = args.getInt(DRAWABLE_ID_KEY);
    final int position = args.getInt(POSITION_KEY);
    final int text = args.getInt(TEXT_ID_KEY);
    // Example: position 2 and totalNumber 5 give the counter text "3 / 5".
    final int totalNumber = args.getInt(TOTAL_PAGES_KEY);
    ((ImageView)view.findViewById(R.id.id_onboarding_page_image)).setImageDrawable(getResources().getDrawable(drawableId));
    ((TextView)view.findViewById(R.id.id_onboarding_page_text)).setText(getString(text));
    ((TextView)view.findViewById(R.id.id_onboarding_page_number_of_pages)).setText((position+1)+" / "+totalNumber);
  }
}
