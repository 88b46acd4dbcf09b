package ar.com.zalvafen.shiva.presentacion.bean.filtro;


/**
 * TODO
 */
public class BandejaFiltro extends Filtro {

	private static final long serialVersionUID = 1L;

}
