package ar.com.zalvafen.shiva.base.comparador;

import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.ReportePerfilesAuditoriaEntrada;

import java.util.Comparator;

/**
 * Registros del reporte de perfiles, por usuario (sin distinguir mayusculas) y luego por perfil.
 */
public class ComparatorOrdenReportePerfilesAuditoria implements Comparator<ReportePerfilesAuditoriaEntrada> {

	@Override
	public int compare(ReportePerfilesAuditoriaEntrada o1, ReportePerfilesAuditoriaEntrada o2) {
		int retorno = o1.getUsuario().compareToIgnoreCase(o2.getUsuario());
		if (retorno == 0) {
			retorno = ComparadorNulos.comparar(o1.getValor(), o2.getValor());
		}
		return retorno;
	}
}
