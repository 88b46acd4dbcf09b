package ar.com.zalvafen.shiva.persistencia.dao;

public interface ITalonarioDao {
}
