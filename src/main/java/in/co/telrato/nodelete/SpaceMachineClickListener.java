/*
 * Behaves exactly as GiisLinkListener, so the card's text picks the search.
 */
package in.co.telrato.nodelete;

/** Opens the store's search page for this project card's title. */
class SpaceMachineClickListener extends GiisLinkListener{
	SpaceMachineClickListener(MainActivity activity){
		super(activity);
	}
}
