<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>B&uacute;squeda de boletas sin valor</h2>
<form:form id="f" modelAttribute="boletaSinValorFiltro" method="post" action="${ctx}/buscar-boletas">
	<form:errors path="*" cssClass="errors" element="p" />
	<p><label>Empresa</label><form:select path="idEmpresa" onchange="shivaEnviar(this.form,'seleccionoEmpresaEnBusqueda')"><form:option value="" /><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select><form:errors path="idEmpresa" cssClass="error" />
		<label>Segmento</label><form:select path="segmento"><form:option value="" /><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select><form:errors path="segmento" cssClass="error" /></p>
	<p><label>Fecha desde (dd/mm/aaaa)</label><form:input path="fechaDesde" /><form:errors path="fechaDesde" cssClass="error" /> <label>hasta</label><form:input path="fechaHasta" /><form:errors path="fechaHasta" cssClass="error" /></p>
	<p><label>Importe desde</label><form:input path="importeDesde" /><form:errors path="importeDesde" cssClass="error" /> <label>hasta</label><form:input path="importeHasta" /><form:errors path="importeHasta" cssClass="error" /></p>
	<button type="submit">Buscar</button>
	<form:hidden path="boletasAImprimirSelected" /><form:hidden path="boletasAEnviarMailSelected" /><form:hidden path="boletasAAnularSelected" />
<c:if test="${not empty listaBoletasDto}">
	<table>
		<tr><th></th><th>N&uacute;mero</th><th>Cliente</th><th>Raz&oacute;n social</th><th>Importe</th><th>Estado</th><th></th></tr>
		<c:forEach items="${listaBoletasDto}" var="b">
			<tr><td><input type="checkbox" name="sel" value="${b.id}"></td><td>${b.numeroBoleta}</td><td><c:out value="${b.codCliente}" /></td><td><c:out value="${b.razonSocial}" /></td>
				<td><fmt:formatNumber value="${b.importe}" minFractionDigits="2" maxFractionDigits="2" /></td><td><c:out value="${b.estado}" /></td><td><a href="${ctx}/boletas-modificacion?idBoleta=${b.id}">Modificar</a></td></tr>
		</c:forEach>
	</table>
	<button type="button" onclick="accion(this.form,'boletasAImprimirSelected','imprimir-boleta')">Imprimir</button>
	<button type="button" onclick="accion(this.form,'boletasAEnviarMailSelected','enviar-mail-boleta')">Enviar mail</button>
	<button type="button" onclick="accion(this.form,'boletasAAnularSelected','boletas-anular')">Anular</button>
</c:if>
<c:if test="${listaBoletasDto != null && empty listaBoletasDto}"><p>No se encontraron boletas.</p></c:if>
</form:form>
<script>
function accion(f, campo, url) {
	var ids = []; f.querySelectorAll('input[name=sel]:checked').forEach(function (c) { ids.push(c.value); });
	f[campo].value = ids.join(','); shivaEnviar(f, url);
}
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
