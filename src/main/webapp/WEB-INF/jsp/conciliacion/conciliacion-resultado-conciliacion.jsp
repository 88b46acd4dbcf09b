<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Archivos AVC procesados</h2>
<form:form modelAttribute="archivoAvcFiltro" method="post" action="${ctx}/conciliacion-archivos-busqueda">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="idArchivoAvcSelect" />
	<p><label>Fecha desde (dd/mm/aaaa)</label><form:input path="fechaDesde" /><form:errors path="fechaDesde" cssClass="error" /> <label>hasta</label><form:input path="fechaHasta" /><form:errors path="fechaHasta" cssClass="error" /> <button type="submit">Buscar</button></p>
	<table>
		<tr><th>Archivo</th><th>Acuerdo</th><th>Procesado</th><th>Usuario</th><th>Registros</th><th>Conciliados</th><th>Sugeridos</th><th>Sin conciliar</th><th>Anulados</th><th></th></tr>
		<c:forEach items="${listaArchivos}" var="a">
			<tr><td><c:out value="${a.nombreArchivo}" /></td><td><c:out value="${a.nroAcuerdo}" /></td><td><c:out value="${a.fechaProcesamiento}" /></td><td><c:out value="${a.usuarioProcesamiento}" /></td>
				<td>${a.registrosProcesados}</td><td>${a.registrosConciliados}</td><td>${a.registrosConciliacionSugerida}</td><td>${a.registrosSinConciliar}</td><td>${a.registrosAnulados}</td>
				<td><button type="button" onclick="this.form.idArchivoAvcSelect.value='${a.id}';shivaEnviar(this.form,'conciliacion-procesar-abrir-archivo')">Descargar</button></td></tr>
		</c:forEach>
	</table>
</form:form>
<p><a href="${ctx}/conciliacion-gestionar-resultado-conciliacion">Gestionar resultado de la conciliaci&oacute;n</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
