package m.n0.adapter.entity;

/**
 * Interface representing an entity with multiple item types.
 */
public interface MultiItemEntity {
    
    /**
     * Get the type of the item.
     * @return The item type.
     */
    int getItemType();
}
