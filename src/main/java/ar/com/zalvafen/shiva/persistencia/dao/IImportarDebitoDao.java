/*
 * Declares a DAO interface with no methods to implement.
 */
package ar.com.zalvafen.shiva.persistencia.dao;

public interface IImportarDebitoDao {
}
