package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.persistencia.dao.Dao;

public class TareaDaoImpl extends Dao {
}
