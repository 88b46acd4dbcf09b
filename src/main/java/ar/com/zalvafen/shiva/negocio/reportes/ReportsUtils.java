/*
 * Holds a report's column and title metadata and writes the generated report into an HTTP
 * response. Setting the jrxml resource registers a PoiXLSReportUtil under the "excel" key, built
 * with this instance and that resource. writeInResponse looks up the generator for the requested
 * format, takes its bytes, sets the content type, length and attachment name, and copies the bytes
 * to the response. setJrxmlFilePath must therefore run before writeInResponse, or the lookup finds
 * nothing and a NegocioExcepcion is thrown. reportsTypes is protected, so subclasses can reach the
 * map.
 */
package ar.com.zalvafen.shiva.negocio.reportes;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.reportes.impl.PoiXLSReportUtil;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.Resource;
import org.springframework.util.FileCopyUtils;

/**
 * Utilitario de Reporteria. Se encarga de escribir el reporte en el formato indicado
 * utilizando como base la <code>Entity</code> incluida en a tipificacion.
 * 
 *
 */
public class ReportsUtils implements IReportsUtils
{
    
    public static final String CONTENT_DISPOSITION = "Content-Disposition";

    /**
     * Combined with the title and an extension: title "Cobros" with format "excel" gives
     * "attachment; filename=Cobros.xls".
     */
    public static final String ATTACHMENT_FILENAME = "attachment; filename=";
    
    public static final String REG_EXP_SEPARATOR = ";";
    private Resource jrxmlFilePath;

    /**
     * Maps a format key to the generator that renders it; this class fills it only in
     * setReportsTypes.
     */
    protected Map<String, ReportUtilType> reportsTypes;
    private String name;
    private Collection<String> columnNames;
    private Collection<String> columnDescriptions;
    private  List<SuperColumn> superColumnDescriptions;
    private Collection<String> titulosGrales;
    private Collection<String> columnDescriptionsGral;
    private Collection<String> columnNamesGral;
    
    /**
     * Extensions appended to the title when building the download file name.
     */
    private String xls = ".xls";
    private String pdf = ".pdf";

    public ReportsUtils()
    {
        // Created empty here so setReportsTypes can put into it; until then every format lookup
        // returns null.
        this.reportsTypes = new HashMap<>();
    }
    
    public void writeInResponse(String reportType, HttpServletResponse response, Collection dataSource, String title, Map<String, Object> parameters) throws NegocioExcepcion
    {
        // Only keys put into reportsTypes resolve; in this class that is POI_XLS, so any other key
        // reaches the throw below.
        ReportUtilType reportUtilType = this.reportsTypes.get(reportType);
        try
        {
            if (reportUtilType == null)
            {
                throw new NegocioExcepcion();
            }
            // The whole report is buffered in memory so its exact size is known for the
            // Content-Length header.
            ByteArrayOutputStream outputStream = reportUtilType.getOutputStream(dataSource, parameters);

            Traza.debug(this.getClass(), "Output stream of the report has been generated");

            response.setContentType(reportUtilType.getContentType());
            response.setContentLength(outputStream.size());
            
            // Any other key leaves Content-Disposition unset.
            if (PDF.equals(reportType))
            {
                response.setHeader(CONTENT_DISPOSITION, ATTACHMENT_FILENAME + title + pdf);
            }
            else if (POI_XLS.equals(reportType))
            {
                response.setHeader(CONTENT_DISPOSITION, ATTACHMENT_FILENAME + title + xls);
            }

            Traza.debug(this.getClass(), "Response Header has been set");

            FileCopyUtils.copy(outputStream.toByteArray(), response.getOutputStream());

            Traza.debug(this.getClass(), "The output stream generated has been copied to Response OutputSteam");

        }
        catch (Throwable e)
        {
            // Every failure, including an unknown format and errors writing to the response, is
            // logged by message and rethrown wrapped in NegocioExcepcion.
            Traza.error(this.getClass(), e.getMessage());
            throw new NegocioExcepcion(e);
        }
    }

    public Resource getJrxmlFilePath()
    {
        return jrxmlFilePath;
    }

    public void setJrxmlFilePath(Resource jrxmlFilePath)
    {
        this.jrxmlFilePath = jrxmlFilePath;
        // Calling the setter again replaces the "excel" generator with a new one bound to the new
        // resource.
        setReportsTypes(jrxmlFilePath);
    }
    
    private void setReportsTypes(Resource jrxmlFilePath)
    {
        this.reportsTypes.put(POI_XLS, new PoiXLSReportUtil(this, jrxmlFilePath));
    }
    
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void createStructure(String formato) throws NegocioExcepcion
    {

        
    }

    public void writeReport(String formato, Collection collection) throws NegocioExcepcion
    {
        

    }

    public Collection<String> getTitulosGrales()
    {
        return titulosGrales;
    }

    public void setTitulosGrales(Collection<String> titulosGrales)
    {
        this.titulosGrales = titulosGrales;
    }

    public Collection<String> getColumnDescriptionsGral()
    {
        return columnDescriptionsGral;
    }

    public void setColumnDescriptionsGral(Collection<String> columnDescriptionsGral)
    {
        this.columnDescriptionsGral = columnDescriptionsGral;
    }

    /**
     * Getters here return the stored collection itself, and setters keep the reference passed in;
     * each stays null until its setter is called.
     */
    public Collection<String> getColumnNames() 
    {
        return columnNames;
    }

    public void setColumnNames(Collection<String> columnNames) 
    {
        this.columnNames = columnNames;
    }

    public Collection<String> getColumnDescriptions() 
    {
        return columnDescriptions;
    }

    public void setColumnDescriptions(Collection<String> columnDescriptions) 
    {
        this.columnDescriptions = columnDescriptions;
    }

    public List<SuperColumn> getSuperColumnDescriptions() 
    {
        return superColumnDescriptions;
    }

    public void setSuperColumnDescriptions(List<SuperColumn> superColumnDescriptions) 
    {
        this.superColumnDescriptions = superColumnDescriptions;
    }

    public Collection<String> getColumnNamesGral()
    {
        return columnNamesGral;
    }

    public void setColumnNamesGral(Collection<String> columnNamesGral)
    {
        this.columnNamesGral = columnNamesGral;
    }


    
}
