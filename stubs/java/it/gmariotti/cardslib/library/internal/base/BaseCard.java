/* Stand-in for the card library's BaseCard: the type its listeners receive. */
package it.gmariotti.cardslib.library.internal.base;

public abstract class BaseCard {
}
