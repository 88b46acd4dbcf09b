/*
 * Holds the layout of an Excel export built with HSSF types: sheet name, general titles, a
 * currency cell style, and column keys and descriptions for both the detail table and a general
 * section. It also keeps several buckets of cells, grouped by the formatting each cell should
 * receive. It applies no formatting itself; the code building the sheet fills the buckets and
 * later reads them to style each cell. The cell buckets start as empty lists and their getters
 * return the live collections, so callers add cells directly. The title and column collections
 * stay null until their setters run.
 */
package ar.com.zalvafen.shiva.negocio.bean;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;

/**
 * Definicion de columnas, titulos y estilos de celdas para una exportacion a Excel.
 */
public class ExportacionExcelDefinicionColumnas {
	
    /**
     * Style for monetary cells; it is null until setEstiloCurrency is called.
     */
    private HSSFCellStyle estiloCurrency;
    private String name;
    /**
     * The title, column name and description collections have no default and stay null until set,
     * unlike the cell buckets below.
     */
    private Collection<String> titulosGrales;
    private Collection<String> columnNames;
    private Collection<String> columnDescriptions;
    private Collection<String> columnDescriptionsGral;
    private Collection<String> columnNamesGral;
    
    /**
     * Each bucket collects cells by intended formatting: bordered with table color, its
     * observation variant, plain border, centered border, bold, and bold underlined. A cell may
     * sit in more than one bucket, since nothing checks membership.
     */
    private Collection<HSSFCell> celdasConBordesYColorDeTabla = new ArrayList<HSSFCell>();
    private Collection<HSSFCell> celdasConBordesYColorDeTablaObservacion = new ArrayList<HSSFCell>();
    private Collection<HSSFCell> celdasConBordes = new ArrayList<HSSFCell>();
    private Collection<HSSFCell> celdasConBordesCentrado = new ArrayList<HSSFCell>();
    private Collection<HSSFCell> palabrasEnNegrita = new ArrayList<HSSFCell>();
	private Collection<HSSFCell> palabrasEnNegritaYsubrayado = new ArrayList<HSSFCell>();
    
    /**
     * File extension suffix, defaulting to the binary Excel extension that matches the HSSF types
     * used here.
     */
    private String xls = ".xls";

	public HSSFCellStyle getEstiloCurrency() {
		return estiloCurrency;
	}

	public void setEstiloCurrency(HSSFCellStyle estiloCurrency) {
		this.estiloCurrency = estiloCurrency;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Collection<String> getTitulosGrales() {
		return titulosGrales;
	}

	public void setTitulosGrales(Collection<String> titulosGrales) {
		this.titulosGrales = titulosGrales;
	}

	public Collection<String> getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(Collection<String> columnNames) {
		this.columnNames = columnNames;
	}

	public Collection<String> getColumnDescriptions() {
		return columnDescriptions;
	}

	public void setColumnDescriptions(Collection<String> columnDescriptions) {
		this.columnDescriptions = columnDescriptions;
	}

	public Collection<String> getColumnDescriptionsGral() {
		return columnDescriptionsGral;
	}

	public void setColumnDescriptionsGral(Collection<String> columnDescriptionsGral) {
		this.columnDescriptionsGral = columnDescriptionsGral;
	}

	public Collection<String> getColumnNamesGral() {
		return columnNamesGral;
	}

	public void setColumnNamesGral(Collection<String> columnNamesGral) {
		this.columnNamesGral = columnNamesGral;
	}

	public Collection<HSSFCell> getCeldasConBordesYColorDeTabla() {
		return celdasConBordesYColorDeTabla;
	}

	public void setCeldasConBordesYColorDeTabla(Collection<HSSFCell> celdasConBordesYColorDeTabla) {
		this.celdasConBordesYColorDeTabla = celdasConBordesYColorDeTabla;
	}

	public Collection<HSSFCell> getCeldasConBordesYColorDeTablaObservacion() {
		return celdasConBordesYColorDeTablaObservacion;
	}

	public void setCeldasConBordesYColorDeTablaObservacion(Collection<HSSFCell> celdasConBordesYColorDeTablaObservacion) {
		this.celdasConBordesYColorDeTablaObservacion = celdasConBordesYColorDeTablaObservacion;
	}
	
	public Collection<HSSFCell> getCeldasConBordes() {
		return celdasConBordes;
	}

	public void setCeldasConBordes(Collection<HSSFCell> celdasConBordes) {
		this.celdasConBordes = celdasConBordes;
	}
	
	public Collection<HSSFCell> getCeldasConBordesCentrado() {
		return celdasConBordesCentrado;
	}

	public void setCeldasConBordesCentrado(Collection<HSSFCell> celdasConBordesCentrado) {
		this.celdasConBordesCentrado = celdasConBordesCentrado;
	}
	
	public Collection<HSSFCell> getPalabrasEnNegrita() {
		return palabrasEnNegrita;
	}

	public void setPalabrasEnNegrita(Collection<HSSFCell> palabrasEnNegrita) {
		this.palabrasEnNegrita = palabrasEnNegrita;
	}

	public Collection<HSSFCell> getPalabrasEnNegritaYsubrayado() {
		return palabrasEnNegritaYsubrayado;
	}

	public void setPalabrasEnNegritaYsubrayado(Collection<HSSFCell> palabrasEnNegritaYsubrayado) {
		this.palabrasEnNegritaYsubrayado = palabrasEnNegritaYsubrayado;
	}

	public String getXls() {
		return xls;
	}

	public void setXls(String xls) {
		this.xls = xls;
	}	
    
}
