/*
 * Adds no members of its own; everything it offers is inherited from Dao.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IImportarDebitoDao;

public class ImportarDebitoDaoImpl extends Dao implements IImportarDebitoDao {

}
