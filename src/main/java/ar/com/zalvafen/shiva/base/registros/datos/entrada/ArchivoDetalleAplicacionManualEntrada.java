/*
 * Holds the state of one manual-application detail file as it is read: detail lines grouped by
 * key, error flags and messages, the source system and the amount declared in the footer.
 * getImporteArchivo sums the peso amounts of every detail in every group.
 * validarImporteTotalConImportePie compares that sum with the footer amount, so the map and
 * importePie must be filled before validating.
 */
package ar.com.zalvafen.shiva.base.registros.datos.entrada;

import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.AgrupaDetalleAplicacionManualEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.DetalleAplicacionManualEntrada;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArchivoDetalleAplicacionManualEntrada
{
	/**
	 * Detail groups keyed by string. HashMap order is undefined, which changes only the order of
	 * log lines, not the sum.
	 */
	private Map<String, AgrupaDetalleAplicacionManualEntrada> mapa = new HashMap<String, AgrupaDetalleAplicacionManualEntrada>();

	private boolean rechazarArchivoTodosRegistrosErroneos = false;

	private boolean archivoYaProcesado = false;

	private boolean existeAlgunError = false;

	private List<String> errores = new ArrayList<String>();

	/**
	 * Footer amount. It starts at zero, and a zero footer always makes validation fail.
	 */
	private BigDecimal importePie = BigDecimal.ZERO;

	public BigDecimal getImporteTotalRegistros()
	{
		return importeTotalRegistros;
	}

	public void setImporteTotalRegistros(BigDecimal importeTotalRegistros)
	{
		this.importeTotalRegistros = importeTotalRegistros;
	}

	public BigDecimal getImportePie()
	{
		return importePie;
	}

	public void setImportePie(BigDecimal importePie)
	{
		this.importePie = importePie;
	}

	/**
	 * Total kept only through its getter and setter; getImporteArchivo neither reads nor updates
	 * it.
	 */
	private BigDecimal importeTotalRegistros = BigDecimal.ZERO;

	private boolean errorImporte = false;

	private String errorPie;

	/**
	 * Starts as an empty string while errorPie starts null, so readers must handle both starting
	 * values.
	 */
	private String errorConsistencia = "";

	private SistemaEnum sistema;

	public Map<String, AgrupaDetalleAplicacionManualEntrada> getMapa()
	{
		return mapa;
	}

	public void setMapa(Map<String, AgrupaDetalleAplicacionManualEntrada> mapa)
	{
		this.mapa = mapa;
	}

	public boolean isRechazarArchivoTodosRegistrosErroneos()
	{
		return rechazarArchivoTodosRegistrosErroneos;
	}

	public void setRechazarArchivoTodosRegistrosErroneos(boolean rechazarArchivoTodosRegistrosErroneos)
	{
		this.rechazarArchivoTodosRegistrosErroneos = rechazarArchivoTodosRegistrosErroneos;
	}

	public boolean isArchivoYaProcesado()
	{
		return archivoYaProcesado;
	}

	public void setArchivoYaProcesado(boolean archivoYaProcesado)
	{
		this.archivoYaProcesado = archivoYaProcesado;
	}

	public boolean isExisteAlgunError()
	{
		return existeAlgunError;
	}

	public void setExisteAlgunError(boolean existeAlgunError)
	{
		this.existeAlgunError = existeAlgunError;
	}

	public List<String> getErrores()
	{
		return errores;
	}

	public void setErrores(List<String> errores)
	{
		this.errores = errores;
	}

	public String getErrorPie()
	{
		return errorPie;
	}

	public void setErrorPie(String errorPie)
	{
		this.errorPie = errorPie;
	}

	public String getErrorConsistencia()
	{
		return errorConsistencia;
	}

	public void setErrorConsistencia(String errorConsistencia)
	{
		this.errorConsistencia = errorConsistencia;
	}

	public SistemaEnum getSistema()
	{
		return sistema;
	}

	public void setSistema(SistemaEnum sistema)
	{
		this.sistema = sistema;
	}

	/**
	 * Returns true only when the computed sum and the footer are both non-zero and numerically
	 * equal. compareTo ignores scale, so 150.0 matches 150.00. For example, details of 100 and 50
	 * with a footer of 150.00 give true. An empty map sums to zero, which gives false whatever the
	 * footer.
	 */
	public boolean validarImporteTotalConImportePie(ArchivoDetalleAplicacionManualEntrada archivo)
	{
		BigDecimal importeArchivo = getImporteArchivo();

		if (importeArchivo.compareTo(BigDecimal.ZERO) != 0 && importePie.compareTo(BigDecimal.ZERO) != 0 && importeArchivo.compareTo(importePie) == 0)
		{
			return true;
		}
		else
		{
			// Only the failing path logs the computed sum.
			Traza.auditoria(getClass(), "ACUMULADO : " + importeArchivo);
			return false;
		}

	}

	/**
	 * Recomputes the total on every call by adding getMontoImputarEnPesos of each detail in each
	 * group, with nothing cached. A null amount makes BigDecimal.add throw NullPointerException.
	 */
	public BigDecimal getImporteArchivo()
	{
		BigDecimal acumulado = BigDecimal.ZERO;
		Traza.auditoria(getClass(), "---> Comienza el calculo de Importe del archivo");

		Set<String> keys = getMapa().keySet();
		Traza.auditoria(getClass(), " Acumulado = " + acumulado.toString());
		for (String key : keys)
		{
			AgrupaDetalleAplicacionManualEntrada agrupo = getMapa().get(key);

			for (DetalleAplicacionManualEntrada detalle : agrupo.getDetalleAplicacionManual())
			{
				Traza.auditoria(getClass(), " Mas pesificados = " + detalle.getMontoImputarEnPesos());
				acumulado = acumulado.add(detalle.getMontoImputarEnPesos());
			}
		}

		Traza.auditoria(getClass(), " Acumulado = " + acumulado.toString());
		return acumulado;

	}

	public boolean isErrorImporte()
	{
		return errorImporte;
	}

	public void setErrorImporte(boolean errorImporte)
	{
		this.errorImporte = errorImporte;
	}

}
