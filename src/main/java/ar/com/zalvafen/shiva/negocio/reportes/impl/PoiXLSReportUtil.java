/*
 * Builds a legacy binary Excel workbook (HSSF) from a collection of beans and returns it as bytes.
 * getOutputStream calls createBook, which lays rows out top to bottom: optional general titles
 * from the parameters map, one header row of column descriptions, then one row per bean or a "no
 * data" message, then column auto-sizing and, when rows were cut off, an overflow notice. Column
 * headers and bean property names come from the inherited reportsUtils, and each cell is filled by
 * setValue, which reads the property reflectively and picks the cell format from the property's
 * declared type. The two currency style fields are created in createBook and read by setValue, so
 * createBook must run first for each workbook.
 */
package ar.com.zalvafen.shiva.negocio.reportes.impl;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.reportes.IReportsUtils;
import ar.com.zalvafen.shiva.negocio.reportes.ReportUtilType;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.core.io.Resource;

public class PoiXLSReportUtil extends ReportUtilType {

    /**
     * Money style using the "$#,##0.00" format, applied to "$"-prefixed strings and BigDecimal
     * properties; it is replaced on every createBook call, so setValue always uses the style of
     * the latest workbook.
     */
    private HSSFCellStyle estiloCurrency;
    /**
     * Right-aligned style with no number format, used so "U$S" amounts stay as text but line up
     * like numbers.
     */
    private HSSFCellStyle estiloCurrencyDolar;
 

   
    public PoiXLSReportUtil(IReportsUtils reportsUtils, Resource jrxmlFilePath) {
        super(reportsUtils, jrxmlFilePath);
    }

    @Override
    public void createStructure() throws NegocioExcepcion {
    }

    @Override
    public void writeReport(Collection dataSource)
            throws NegocioExcepcion {
    }

    /**
     * Builds the whole workbook in memory, serializes it into a byte stream and logs the elapsed
     * build time at warning level; IO and date-difference failures are logged and rethrown wrapped
     * in NegocioExcepcion.
     */
    @Override
    public ByteArrayOutputStream getOutputStream(Collection dataSource,Map<String, Object> parameters) throws NegocioExcepcion {
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        try {
        	Date start = new Date();
            HSSFWorkbook workbook = this.createBook(dataSource,parameters);
            Traza.debug(this.getClass(),"Before write report to ByteArrayOutputStream.");
            workbook.write(salida);
            Traza.debug(this.getClass(),"After write report to ByteArrayOutputStream.");
            Date end = new Date();
            Date difference = Utilidad.differenceBetweenDates(start,end);
            Traza.advertencia(this.getClass(),"Tiempo de ejecucion de HSSFWorkbook:"+IReportsUtils.sdfForDateDifference.format(difference));
        } catch (IOException e1) {
            Traza.error(this.getClass(),"Error en IO",e1);
            throw new NegocioExcepcion(e1);
        } catch (ParseException e) {
        	Traza.error(this.getClass(),"Error en differenceBetweenDates",e);
			throw new NegocioExcepcion(e);
		}
        return salida;
    }

    /**
     * Each helper takes the next free row index and returns the one after what it wrote, so the
     * order of the calls below fixes the vertical layout of the sheet.
     */
    protected HSSFWorkbook createBook(Collection dataSource,Map<String, Object> parameters) {

        int rowNumber = 0;
        HSSFWorkbook workbook = new HSSFWorkbook();
        Traza.debug(this.getClass(),"HSSFWorkbook has been generated.");
        estiloCurrency = workbook.createCellStyle();
        HSSFDataFormat df = workbook.createDataFormat();
        estiloCurrency.setDataFormat(df.getFormat("$#,##0.00"));
               
        estiloCurrencyDolar = workbook.createCellStyle();
        estiloCurrencyDolar.setAlignment(HorizontalAlignment.RIGHT);
        
        HSSFSheet sheet = workbook.createSheet();
        Traza.debug(this.getClass(),"HSSFSheet has been generated.");
        boolean isExceded = false;
        // The limit is compared against the absolute row index, so header and title rows count
        // toward it, not just data rows.
        int excelMaxRows = IReportsUtils.MAX_ROWS_ALLOWED;

        //Primero llena el super header(Titulos generales)
        rowNumber = this.fillSuperHeaders(rowNumber, workbook, sheet,parameters);
        //Luego Llena los Headers
        rowNumber = this.fillHeaders(rowNumber, workbook, sheet);
        //Luego llena el excel
        if (dataSource != null && !dataSource.isEmpty()) {
            // A true result means beans were left unwritten, which triggers the tolerant sizing
            // path and the overflow notice below.
            isExceded = fillInformation(dataSource, rowNumber, sheet, excelMaxRows);
        }
        else {
            this.fillCollectionEmptyMessage(rowNumber, sheet);
        }

        //Finalmente ajusta las columnas al ancho según su contenido
        if (isExceded) {
            boolean error = false;
            HSSFWorkbook workbookAux = workbook;
            // Any failure while auto-sizing is logged and swallowed, and the workbook is still
            // returned. This path sizes the same columns as the normal path.
            try {
                this.autoAdjustment(this.reportsUtils.getColumnDescriptions().size(), sheet,true);
            } catch (Throwable e) {
                Traza.error(this.getClass(),"Method: adjustColumnSize", e);
                error = true;
            } finally {
                if (error) {
                    workbook = workbookAux;
                }
            }
        }
        else {
            this.autoAdjustment(this.reportsUtils.getColumnDescriptions().size(), sheet);
        }

        //Si el excel fue llenado de forma incompleta, le agrega un mensajito que indique ello
        if (isExceded) {
            // fillInformation stops at row index excelMaxRows - 1, so the notice lands on the
            // first row after the last data row.
            this.fillOverflowMessage(excelMaxRows, workbook, sheet);
        }
        
        return workbook;

    }

    /**
     * Writes a centered notice at the given row and merges it across the data columns; with five
     * columns it merges 0 to 4, while a single column gets no merge.
     */
    protected void fillOverflowMessage(int rowNumber, HSSFWorkbook workbook, HSSFSheet sheet) {
        HSSFRow row = sheet.createRow(rowNumber);
        HSSFCellStyle style = workbook.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        HSSFCell cell = row.createCell(0);
        cell.setCellValue("Este archivo contiene los primeros N registros que cumplen con el criterio seleccionado. Debe refinar los criterios de b\u00fasqueda");
        cell.setCellStyle(style);
        int lastColumnIndex = this.reportsUtils.getColumnDescriptions().size() - 1;
        if (lastColumnIndex > 0) {
            sheet.addMergedRegion(new CellRangeAddress(rowNumber, rowNumber, 0, lastColumnIndex));
        }
    }

    /**
     * Both branches auto-size columns 0 to number - 1 from their current cell contents, so this
     * must run after all rows have been written.
     */
    protected void autoAdjustment(int number, HSSFSheet sheet,boolean firstRow) {
    	if(firstRow){
	    	HSSFRow rowT = sheet.getRow(0);
	        for (int i = 0; i < number; i++) {
	            sheet.autoSizeColumn(i);
	        }
    	}else{
    		for (int i = 0; i < number; i++) {
                sheet.autoSizeColumn((short) i);
            }
    	}
    }

    protected void autoAdjustment(int number, HSSFSheet sheet) {
       this.autoAdjustment(number, sheet,false);
    }

    /**
     * Writes one row per non-null bean starting at rowNumber, one cell per configured property
     * name in order. For example, with a header at row 0 and a limit of 65, beans fill rows 1 to
     * 64 and the method returns true if a 65th bean remains.
     */
    protected boolean fillInformation(Collection dataSource, int rowNumber, HSSFSheet sheet,
            Integer rowLimit) {
        Iterator iterator = dataSource.iterator();
        while (iterator.hasNext() && rowNumber < rowLimit) {
            // Null elements are skipped without using up a row.
            Object data = (Object) iterator.next();
            if (data != null) {
                //line 1
                HSSFRow row = sheet.createRow(rowNumber++);
                Iterator it = this.reportsUtils.getColumnNames().iterator();
                int colNumber = 0;
                while (it.hasNext()) {
                    String name = ((String) it.next()).trim();
                    HSSFCell cell = row.createCell(colNumber++);
                    setValue(data, name, cell);
                }
            }
        }
        // Any element still left in the iterator, even a null one, is reported as overflow.
        return iterator.hasNext();
    }

	
	/**
	 * Writes the column descriptions as a single styled title row and returns the index of the row
	 * below it.
	 */
	protected int fillHeaders(int rowNumber,HSSFWorkbook workbook,HSSFSheet sheet) {
		//titulos devuelta
        HSSFRow rowT = sheet.createRow(rowNumber++);
        Iterator ite = this.reportsUtils.getColumnDescriptions().iterator();
        int colNumber = 0;
        while (ite.hasNext()){
        	String name = (String)ite.next();
            HSSFCell cell = rowT.createCell(colNumber++);
            // styleTitles builds a new font and style on every call, so each header cell gets its
            // own copy.
            cell.setCellStyle(styleTitles(workbook));
            cell.setCellValue(name);
        }
        return rowNumber;
	}
	
	/**
	 * Runs only when the parameters map is non-empty, the three general collections have entries,
	 * and parameters holds "claseSuperHeaders" naming another key whose value is the bean to show.
	 * For three descriptions starting at row 0, it writes the first title on row 0, labels on rows
	 * 1 to 3 with their values in column 1, a blank row 4 and the second title on row 5, and
	 * returns 6.
	 */
	protected int fillSuperHeaders(int rowNumber,HSSFWorkbook workbook,HSSFSheet sheet,Map<String, Object> parameters){
		if(parameters!=null && !parameters.isEmpty()){
			if(Validaciones.isCollectionNotEmpty(this.reportsUtils.getTitulosGrales())){
				if(Validaciones.isCollectionNotEmpty(this.reportsUtils.getColumnDescriptionsGral())){
					if(Validaciones.isCollectionNotEmpty(this.reportsUtils.getColumnNamesGral())){
						// The titles span the width of the main data table, not the width of the
						// general block.
						int lastColumnIndex = this.reportsUtils.getColumnDescriptions().size() - 1;
				        //le obtenemos el nombre a la clase para los titulos generales
						String claseSuperHeaders = (String) parameters.get("claseSuperHeaders");
						//verificamos que no sea nulo
						if(!Validaciones.isNullOrEmpty(claseSuperHeaders)){
					        Object data =  parameters.get(claseSuperHeaders);
							if(!Validaciones.isObjectNull(data)){
								//line
								HSSFRow row = sheet.createRow(rowNumber++);
								//primer titulo
								HSSFCell cell = row.createCell(0);
								sheet.addMergedRegion(new CellRangeAddress(rowNumber - 1, rowNumber - 1, 0, lastColumnIndex));
					            cell.setCellStyle(styleTitles(workbook));
					            cell.setCellValue(this.reportsUtils.getTitulosGrales().toArray()[0].toString());
					            
					            int firstRow = rowNumber;					            
					            
					            for (Iterator iterator = this.reportsUtils.getColumnDescriptionsGral().iterator(); iterator.hasNext();) {
									String description = (String) iterator.next();
									row = sheet.createRow(rowNumber++);
									cell = row.createCell(0);
									cell.setCellValue(description);
								}
					            
					            for (Iterator iterator = this.reportsUtils.getColumnNamesGral().iterator(); iterator.hasNext();) {
									String name = (String) iterator.next();
									// Values pair with the label rows by position, so there must
									// be no more names than descriptions or getRow finds no row.
									row = sheet.getRow(firstRow++);
									cell = row.createCell(1);
									setValue(data,name,cell);
								}
								//line 
					            row = sheet.createRow(rowNumber++);
					            //line 
					            row = sheet.createRow(rowNumber++);
					            //segundo titulo
								cell = row.createCell(0);
								sheet.addMergedRegion(new CellRangeAddress(rowNumber - 1, rowNumber - 1, 0, lastColumnIndex));
					            cell.setCellStyle(styleTitles(workbook));
					            // The second title is read at index 1, so the titles collection
					            // needs at least two entries.
					            cell.setCellValue(this.reportsUtils.getTitulosGrales().toArray()[1].toString());
							}
						}
					}
				}
			}
		}
		return rowNumber;
	}
	
	/**
	 * Dispatches on the declared property type. Numbers become numeric cells, dates become
	 * formatted text, null values become empty strings except for BigDecimal, which becomes 0, and
	 * unlisted types leave the cell blank. Any failure, including a missing property, is logged
	 * and the cell is left as it was.
	 */
	public void setValue(Object data, String name,HSSFCell cell){
		try {
			PropertyDescriptor descriptor = PropertyUtils.getPropertyDescriptor(data, name);
			Object value = this.getValue(data, name);
			if(char.class.equals(descriptor.getPropertyType())) {
				if(value==null){
                   cell.setCellValue("");
				}else{
					cell.setCellValue(String.valueOf(value).trim());
				}
           }
			if(String.class.equals(descriptor.getPropertyType())) {
				if(value==null){
            	   cell.setCellValue("");
				}else{
					String valor = ((String)value).trim();
					// A "$" prefix turns the text into a real number with the money style, so
					// Excel can sum it; "U$S" does not start with "$", so it reaches the next
					// branch.
					if(valor.startsWith("$")){
						//aqui convertimos la cadena a BigDecimal y le aplicamos el formateo
		                cell.setCellStyle(estiloCurrency);
		                BigDecimal bigDecimal = Utilidad.stringToBigDecimal(valor);
		                cell.setCellValue(bigDecimal.doubleValue());
					}else if(valor.startsWith("U$S")){
						//se deja el texto tal cual, alineado a la derecha
		                cell.setCellStyle(estiloCurrencyDolar);
		                cell.setCellValue(valor);
					}else{
						cell.setCellValue(valor);
					}
				}
           }
		   if(long.class.equals(descriptor.getPropertyType())) {
			   if(Validaciones.isObjectNull(value)){
				  cell.setCellValue("");
			   }else{
				  cell.setCellValue(((Long) value).longValue());
			   }
		   }
		   if(Integer.class.equals(descriptor.getPropertyType()) || int.class.equals(descriptor.getPropertyType())) {
			   if(Validaciones.isObjectNull(value)){
					  cell.setCellValue("");
				   }else{
					  cell.setCellValue(((Integer) value).intValue());
				   }
		   }
		   if(Long.class.equals(descriptor.getPropertyType())) {
				   if(Validaciones.isObjectNull(value)){
					   cell.setCellValue("");
				   }else{
					   cell.setCellValue(((Long) value).longValue());
				   }
		   }
		   // Dates are written as text from Utilidad.formatDate, not as Excel date values.
		   if(Date.class.equals(descriptor.getPropertyType())) {
			   	Date date = (Date)value;
			   	if(date!=null){
					cell.setCellValue(Utilidad.formatDate(date));
			   	}else{
			   		cell.setCellValue("");
			   	}
		   }
		   if(Double.class.equals(descriptor.getPropertyType()) || double.class.equals(descriptor.getPropertyType())){
			   if(Validaciones.isObjectNull(value)){
				  cell.setCellValue("");
			   }else{
				  cell.setCellValue(((Double) value).doubleValue());  
			   }
		   }
		   // The money style is applied before the null check, so a missing amount still shows as
		   // formatted zero.
		   if(BigDecimal.class.equals(descriptor.getPropertyType())){
			   //agregado para los numeros de punto financiero
               cell.setCellStyle(estiloCurrency);
		       if(Validaciones.isObjectNull(value)){
		    	  BigDecimal bd = new BigDecimal(0);
		    	  bd.setScale(2);
		    	  cell.setCellValue(bd.doubleValue());
		       }else{
		    	  cell.setCellValue(((BigDecimal) value).doubleValue());
               }
		   }
		   
		}catch(NullPointerException n){
			Traza.error(this.getClass(),"Se ha intentado grabar un valor vacio para el Campo:"+name,n);
		}catch(Exception e){
			Traza.error(this.getClass(),"Ocurrio un error al asignar valor para el Campo:"+name, e);
		}
	}
	
	
    /**
     * Reads the property through commons-beanutils, so nested or indexed names are accepted; any
     * lookup failure is logged and yields null.
     */
    protected Object getValue(Object data, String name) {
        Object value = null;
        try {
            value = PropertyUtils.getProperty(data, name);
        }catch(NullPointerException n){
        	Traza.error(this.getClass(),n.getMessage(),n);
        }catch(Exception e){
        	Traza.error(this.getClass(),e.getMessage(),e);
        }
        return value;
    }

    @Override
    public String getFileExtension() {
        return null;
    }

    @Override
    public String getContentType() {
        // MIME type of the binary Excel format that HSSFWorkbook writes.
        return "application/vnd.ms-excel";
    }

    /**
     * White 11-point Arial on a solid fill taken from palette index 30, wrapped and top-aligned so
     * long headers grow downward.
     */
    private HSSFCellStyle styleTitles(HSSFWorkbook workbook){
    	HSSFFont fuente = workbook.createFont();
        fuente.setFontHeightInPoints((short)11);
        fuente.setFontName("Arial");
        fuente.setColor(HSSFColor.WHITE.index);
        fuente.setBold(false);
        HSSFCellStyle estiloCelda = workbook.createCellStyle();
        estiloCelda.setWrapText(true);
        estiloCelda.setAlignment(HorizontalAlignment.JUSTIFY);
        estiloCelda.setVerticalAlignment(VerticalAlignment.TOP);
        estiloCelda.setFont(fuente);
        estiloCelda.setFillForegroundColor((short) 30);
        estiloCelda.setFillPattern(FillPatternType.SOLID_FOREGROUND); 
        return estiloCelda;
    }

    
	/**
	 * Counts the cells of the row just above, which is the header row from fillHeaders, so the
	 * message spans exactly the header width.
	 */
	private void fillCollectionEmptyMessage(int rowNumber, Sheet sheet) {
		int columnsCount = sheet.getRow(rowNumber - 1).getPhysicalNumberOfCells();
		Row row = sheet.createRow(rowNumber);
		Cell cell = row.createCell(0);
		CellStyle style = sheet.getWorkbook().createCellStyle();
		style.setAlignment(HorizontalAlignment.CENTER);
		cell.setCellValue("No se encontaron datos para los criterios de busqueda ingresados.");
		cell.setCellStyle(style);
		if (columnsCount > 1) {
			sheet.addMergedRegion(new CellRangeAddress(rowNumber, rowNumber, 0, columnsCount - 1));
		}
	}

	/**
	 * Returns the palette color matching the exact RGB, or redefines slot 46 with it. Each
	 * unmatched color overwrites the previous one in that slot, and any palette error yields null.
	 */
	public HSSFColor setColor(HSSFWorkbook workbook, byte r ,byte g, byte b){
	        HSSFPalette palette = workbook.getCustomPalette();
	        HSSFColor hssfColor = null;
	        	
	        try {
	            hssfColor= palette.findColor(r, g, b); 
	            if (hssfColor == null ){
	                palette.setColorAtIndex((short) 46, r, g, b);
	                hssfColor = palette.getColor((short) 46);
	            }
	        } catch (Exception e) {
	        }
	        return hssfColor;
	            
	    }
    
}
