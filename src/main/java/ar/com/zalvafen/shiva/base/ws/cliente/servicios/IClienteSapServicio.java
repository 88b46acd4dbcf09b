package ar.com.zalvafen.shiva.base.ws.cliente.servicios;

//SKELETON
public interface IClienteSapServicio {
}
