/*
 * Empty generic abstract base class that declares no members, so subclasses inherit nothing.
 */
package m.n0.adapter.entity;

public abstract class BaseItemEntity<T> {
}
