/*
 * Adds nothing to GiisLinkListener, so the tapped card's text picks the search.
 */
package in.co.telrato.nodelete;

/** Opens the store's search page for this project card's title. */
class EraserClickListener extends GiisLinkListener{
	EraserClickListener(MainActivity activity){
		super(activity);
	}
}
