package ar.com.zalvafen.shiva.negocio.reportes;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.Resource;

/**
 * Contrato de la clase que una la <code>Entity</code> con la salida en el formato indicado.
 * 
 *
 */
public interface IReportsUtils
{
    public static final String EXCEL_ROWS_EXCEEDED = "Este archivo contiene los primeros N registros que cumplen con el criterio seleccionado. Debe refinar los criterios de búsqueda";
    public static final String DATA_NOT_FOUND = "No se encontaron datos para los criterios de busqueda ingresados.";
    /**
     * Row limit named by EXCEL_ROWS_EXCEEDED; a change here leaves that message's wording
     * unchanged.
     */
    public static final Integer MAX_ROWS_ALLOWED = 20000;

    /**
     * Four S letters zero-pad milliseconds to four digits, so 5 ms prints as "0005".
     */
    public static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss.SSSS";
    public static final String TIME_PATETRN = "HH:mm:ss.SSS";
    /**
     * These formatters are shared by every implementation because interface fields are static.
     */
    static SimpleDateFormat sdfForDate = new SimpleDateFormat(DATE_TIME_PATTERN);
    static SimpleDateFormat sdfForDateDifference = new SimpleDateFormat(TIME_PATETRN);

    /**
     * Report type keys; ReportsUtils looks up its generator by these and picks the file extension
     * from them.
     */
    public static final String POI_XLS = "excel";
    public static final String PDF = "pdf";
    public static final String XLS_CONTENT_TYPE = "application/vnd.ms-excel";
    
    /**
     * Método para crear la estructura del reporte, titulos de columnas, titulo del reporte, etc...
     *
     * @param formato
     * @throws NegocioExcepcion
     */
    void createStructure(String formato) throws NegocioExcepcion;

    /**
     * Método que se encarga de escribir el reporte.
     *
     * @param formato
     * @param collection
     * @throws NegocioExcepcion
     */
    void writeReport(String formato, Collection collection) throws NegocioExcepcion;

    /**
     * Método que se encarga de escribir el reporte en el HttpServletResponse.
     *
     * @param formato
     * @param response
     * @param dataSource
     * @param title
     * @param parameters
     * @throws NegocioExcepcion
     */
    public void writeInResponse(String formato, HttpServletResponse response, Collection dataSource, String title, Map<String, Object> parameters) throws NegocioExcepcion;
    
    /**
     * In ReportsUtils this setter also registers the generators, so it must run before
     * writeInResponse.
     */
    public void setJrxmlFilePath(Resource jrxmlFilePath);
    
    public Resource getJrxmlFilePath();

    /**
     * Nombre de las columnas.
     *
     * @return Colleccion de columnas.
     */
    Collection<String> getColumnNames();

    /**
     * Descripcion de las columnas.
     *
     * @return Colleccion de descripcion de las columnas.
     */
    Collection<String> getColumnDescriptions();

    /**
     * Descripcion de las super columnas.
     *
     * @return Colleccion de superColumn.
     */
    List<SuperColumn> getSuperColumnDescriptions();
    
    Collection<String> getTitulosGrales();
    
    Collection<String> getColumnDescriptionsGral();
    
    Collection<String> getColumnNamesGral();
    
}
