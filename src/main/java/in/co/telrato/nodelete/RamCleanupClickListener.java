package in.co.telrato.nodelete;

/** Opens the store's search page for this project card's title. */
class RamCleanupClickListener extends GiisLinkListener{
	RamCleanupClickListener(MainActivity activity){
		super(activity);
	}
}
