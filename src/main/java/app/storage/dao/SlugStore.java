/*
 * Marker interface with no methods, implemented by SlugDaoImpl.
 */
package app.storage.dao;

public interface SlugStore {

}
