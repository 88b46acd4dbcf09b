<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Alta de talonario</h2>
<form:form modelAttribute="talonarioDto" method="post" action="${ctx}/procesar-alta-talonario">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="operation" /><input type="hidden" name="url" value="talonario/talonario-alta">
	<p><label>Empresa</label><form:select path="idEmpresa" onchange="shivaEnviar(this.form,'talonario-alta-seleccionoEmpresa')"><form:option value="" /><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select><form:errors path="idEmpresa" cssClass="error" /><form:errors path="empresa" cssClass="error" /></p>
	<p><label>Segmento</label><form:select path="idSegmento"><form:option value="" /><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select><form:errors path="idSegmento" cssClass="error" /><form:errors path="segmento" cssClass="error" /></p>
	<p><label>N&uacute;mero de serie</label><form:input path="nroSerie" /><form:errors path="nroSerie" cssClass="error" /></p>
	<p><label>Rango desde</label><form:input path="rangoDesde" /><form:errors path="rangoDesde" cssClass="error" /> <label>hasta</label><form:input path="rangoHasta" /><form:errors path="rangoHasta" cssClass="error" /></p>
	<button type="submit">Crear talonario</button>
</form:form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
