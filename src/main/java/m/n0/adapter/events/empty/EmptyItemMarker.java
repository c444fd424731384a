/*
 * Empty class with no fields or methods, so it carries no state or behavior.
 */
package m.n0.adapter.events.empty;

public class EmptyItemMarker {
}
