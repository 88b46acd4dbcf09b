package ar.com.zalvafen.shiva.negocio.reportes;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Map;

import org.springframework.core.io.Resource;

/**
 * Generador de un tipo de reporte (xls, pdf ...). Toma las columnas a mostrar del IReportsUtils
 * que lo registra.
 */
public abstract class ReportUtilType {

	protected IReportsUtils reportsUtils;
	protected Resource jrxmlFilePath;

	public ReportUtilType(IReportsUtils reportsUtils, Resource jrxmlFilePath) {
		this.reportsUtils = reportsUtils;
		this.jrxmlFilePath = jrxmlFilePath;
	}

	public abstract void createStructure() throws NegocioExcepcion;

	public abstract void writeReport(Collection dataSource) throws NegocioExcepcion;

	/** @return el reporte completo, generado en memoria */
	public abstract ByteArrayOutputStream getOutputStream(Collection dataSource, Map<String, Object> parameters) throws NegocioExcepcion;

	public abstract String getFileExtension();

	public abstract String getContentType();
}
